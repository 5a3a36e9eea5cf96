/*
 * Custom dislike dialog for an ad. The constructor flattens the ad's filter words into one list.
 * getLayoutId and getTTDislikeListViewIds give the abstract base class the layout and the id of
 * its dislike list, and onCreate fills that list with one centred text row per reason. Tapping a
 * row dismisses the dialog and passes the chosen FilterWord to the listener set through
 * setListener.
 */
package pelsaren.review.generator.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import shgjx.hkaj.comg.R;

/**
 * 自定义样式的dislike弹窗，展示dislike原因
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo;
    /**
     * Built once in the constructor and never null, because flattenFilterWords returns a new list
     * even for null input.
     */
    final List<FilterWord> filterWords;

    private FilterWordListener listener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // dislikeInfo must not be null, since getFilterWords is called on it directly.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
    }

    /**
     * 统一压扁处理，兼容二级选项形式
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> fws) {
        // Depth first: a word with second options is replaced by its own flattened options,
        // keeping their order. Example: [A, B(B1, B2), C] becomes [A, B1, B2, C], so B itself
        // cannot be chosen. A null options list adds nothing.
        List<FilterWord> all = new ArrayList<>();
        if (fws != null) {
            for (FilterWord fw : fws) {
                if (fw.hasSecondOptions()) {
                    all.addAll(flattenFilterWords(fw.getOptions()));
                } else {
                    all.add(fw);
                }
            }
        }
        return all;
    }

    public void setListener(FilterWordListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);

        listView.setAdapter(new FilterAdapter());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback. A failed cast is swallowed, so the
                // listener then receives null.
                dismiss();
                if (listener != null) {
                    FilterWord filterWord = null;
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable th) {

                    }
                    listener.onFilterSelected(filterWord);
                }
            }
        });
    }

    public interface FilterWordListener {
        /**
         * 在选中某个原因时回调
         */
        void onFilterSelected(FilterWord filterWord);
    }

    /**
     * 使用Flatten后的数据(二级选项被压扁包含)
     */
    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new TextView on every call instead of reusing convertView. setPadding takes
            // pixels, so the 40 is raw pixels on every side.
            FilterWord key = (FilterWord) getItem(position);
            TextView textView = new TextView(getContext());
            int padding40 = 40;
            textView.setPadding(padding40, padding40, padding40, padding40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(key.getName());
            notifyDataSetChanged();
            return textView;
        }
    }
}
