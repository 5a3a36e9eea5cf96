/*
 * Binds each DataModel to a cell: the title as text and the img string loaded into the image view
 * through Glide. The layout comes from the constructor, so subclasses reuse this binding with
 * another layout.
 */
package pelsaren.review.generator.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.entity.DataModel;

/**
 * DataModel grid cells: the picture and the title.
 */
public class DataModelAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public DataModelAdapter() {
        this(R.layout.item_data_model);
    }

    /**
     * Protected so subclasses can pass their own layout.
     */
    protected DataModelAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.title, item.getTitle());
        Glide.with(holder.itemView).load(item.getImg()).into(holder.<ImageView>getView(R.id.img));
    }
}
