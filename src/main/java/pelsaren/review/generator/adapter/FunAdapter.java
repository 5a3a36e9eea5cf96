/*
 * Shows a list of drawable resource ids, each set as the image of the icon view in item_fun.
 */
package pelsaren.review.generator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shgjx.hkaj.comg.R;

/**
 * Shortcut icons, one drawable id each.
 */
public class FunAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public FunAdapter(List<Integer> icons) {
        super(R.layout.item_fun, icons);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        // The Integer is unboxed for this call, so a null item would throw.
        holder.setImageResource(R.id.icon, item);
    }
}
