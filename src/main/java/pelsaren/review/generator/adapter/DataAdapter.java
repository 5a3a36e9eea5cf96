/*
 * Reuses DataModelAdapter's title and image binding with the item_data row layout.
 */
package pelsaren.review.generator.adapter;

import shgjx.hkaj.comg.R;

/**
 * DataModel list rows: the picture beside the title.
 */
public class DataAdapter extends DataModelAdapter {

    public DataAdapter() {
        super(R.layout.item_data);
    }
}
