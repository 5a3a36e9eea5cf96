/*
 * Binds notes to rows: title and content text plus a formatted date. A null or empty title and a
 * null date hide their views, so such rows collapse to the content alone.
 */
package pelsaren.review.generator.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.entity.LogModel;

/**
 * Note rows. Notes added from the list have no title and no date; those lines are hidden.
 */
public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    /**
     * SimpleDateFormat is not thread-safe; binding runs on the main thread, so one instance per
     * adapter is reused for every row.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder holder, LogModel item) {
        holder.setText(R.id.title, item.getTitle())
                .setGone(R.id.title, TextUtils.isEmpty(item.getTitle()))
                .setText(R.id.content, item.getContent())
                .setText(R.id.time, item.getDate() == null ? "" : format.format(item.getDate()))
                .setGone(R.id.time, item.getDate() == null);
    }
}
