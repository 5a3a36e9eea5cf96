/*
 * Lists DataModel entries of one category in a three-column grid and opens DbDetailActivity for a
 * tapped item. start puts an int type into the Intent, and initViews reads it with -1 as the
 * default and sets up the grid and adapter. It then calls loadData, which posts loadCategory;
 * loadCategory picks the title and category from the type, queries DataRepository and refreshes
 * the adapter half a second later.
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
import pelsaren.review.generator.entity.DataModel;
import pelsaren.review.generator.util.DataRepository;

public class MoreActivity extends AdActivity {


    @BindView(R.id.rv1)
    RecyclerView rv1;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;


    private DataModelAdapter adapter;
    /**
     * Starts empty and is replaced, not filled, by the query result in loadCategory.
     */
    private List<DataModel> dataList = new ArrayList<>();
    private int type;
    private String category;

    private void onBackClick(View view) {
        finish();
    }


    /**
     * The item comes from the adapter at the tapped position, so it matches what the grid shows.
     */
    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        DbDetailActivity.start2(context, adapter.getItem(position));
    }


    private void refreshList() {
        adapter.setList(dataList);
    }

    // Maps the screen type to its title and the category that is queried
    private void loadCategory() {
        // For example, type 2 sets the title 议论文 and queries 名家散文. Any type outside 0 to 4,
        // including the -1 default, sets neither, so category stays null for the query.
        switch (type) {
            case 0:
                topBar.setTitle("记叙文");
                category = "抒情";
                break;
            case 1:
                topBar.setTitle("说明文");
                category = "爱情散文";
                break;
            case 2:
                topBar.setTitle("议论文");
                category = "名家散文";
                break;
            case 3:
                topBar.setTitle("应用文");
                category = "优美散文";
                break;
            case 4:
                topBar.setTitle("散文");
                category = "散文随笔";
                break;
        }
        dataList = DataRepository.searchByType(category);
        // The list is handed to the adapter after a 500 ms delay on the UI thread, through
        // topBar's handler.
        topBar.postDelayed(() -> refreshList(), 500);
    }


    private void loadData() {
        topBar.post(this::loadCategory);
    }


    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        rv1.setLayoutManager(new GridLayoutManager(activity, 3));
        // Item spacing is given in dp and converted to pixels: 20dp and 10dp for a layout of three
        // columns.
        rv1.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(activity, 20), QMUIDisplayHelper.dp2px(activity, 10)));
        type = getIntent().getIntExtra("type", -1);
        adapter = new DataModelAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClick(baseAdapter, view, position));
        loadData();
    }
}
