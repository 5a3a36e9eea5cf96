/*
 * Lists the items that DataRepository.searchByTitle returns for the keyword in the "title" extra,
 * as a three-column grid; tapping an item opens DbDetailActivity with that item. initViews sets up
 * the grid, adapter and empty view, then calls loadData. loadData posts queryData to the top bar's
 * message queue, and queryData stores the results in dataList and posts showData 500 ms later to
 * hand the list to the adapter. Because of these posts, the query runs after initViews returns,
 * still on the main thread.
 */
package pelsaren.review.generator.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.adapter.DataModelAdapter;
import pelsaren.review.generator.widget.GridSpacingDecoration;
import pelsaren.review.generator.util.DataRepository;
import pelsaren.review.generator.entity.DataModel;

public class SearchActivity extends AdActivity {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    /**
     * Replaced wholesale by queryData; the initial empty list is never shown, because showData
     * only runs after that replacement.
     */
    private List<DataModel> dataList = new ArrayList<>();
    private DataModelAdapter adapter;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv1.setLayoutManager(new GridLayoutManager(activity, 3));
        // The decoration receives the same column count, 3, as the layout manager, so both must
        // change together; the spacings are 10 dp and 20 dp converted to pixels for this device.
        rv1.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 20)));
        keyword = getIntent().getStringExtra("title");
        topBar.setTitle(keyword + "搜索结果");
        adapter = new DataModelAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        // Shown when showData hands over an empty list, so a search with no matches shows the
        // placeholder instead of a blank grid.
        adapter.setEmptyView(R.layout.empty_view);
        loadData();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks the item up through the field adapter rather than the listener's parameter; both
        // refer to the same DataModelAdapter.
        DbDetailActivity.start2(context, this.adapter.getItem(position));
    }


    private void showData() {
        adapter.setList(dataList);
    }

    private void queryData() {
        dataList = DataRepository.searchByTitle(keyword);
        // The adapter is filled 500 ms after the query, on the top bar's queue.
        topBar.postDelayed(() -> showData(), 500);
    }

    private void loadData() {
        topBar.post(() -> queryData());
    }

    public static void start(Context context, String title) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }
}
