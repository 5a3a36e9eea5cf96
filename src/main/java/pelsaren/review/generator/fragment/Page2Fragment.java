/*
 * Shows a second page with a keyword search box, a five-icon function row, a three-column grid of
 * records and a feed banner. A search, an icon click or a grid click stores its choice in keyword,
 * selectedIndex or selectedModel and shows a full-screen ad. onAdClosed posts openTarget, which
 * starts one page and resets all three choices. Records load on a worker thread and reach the
 * adapter on the main thread.
 */
package pelsaren.review.generator.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.Arrays;
import java.util.List;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.adapter.DataModelAdapter;
import pelsaren.review.generator.adapter.FunAdapter;
import pelsaren.review.generator.activity.DbDetailActivity;
import pelsaren.review.generator.activity.MoreActivity;
import pelsaren.review.generator.activity.SearchActivity;
import pelsaren.review.generator.ad.AdFragment;
import pelsaren.review.generator.widget.GridSpacingDecoration;
import pelsaren.review.generator.util.DataRepository;
import pelsaren.review.generator.entity.DataModel;

public class Page2Fragment extends AdFragment {
    private Integer[] funIcons ={R.mipmap.main2_fun01, R.mipmap.main2_fun02, R.mipmap.main2_fun03, R.mipmap.main2_fun04,
            R.mipmap.main2_fun05};
    private FunAdapter funAdapter;
    private DataModelAdapter listAdapter;
    private List<DataModel> dataList;
    /**
     * -1 means no function icon is pending. Any other value is the clicked position, 0 to 4.
     */
    private int selectedIndex = -1;
    private String keyword;
    private DataModel selectedModel;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.funList)
    RecyclerView funList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page2;
    }

    @Override
    protected void initViews() {
        qibSearch.setOnClickListener(view -> onSearchClick(view));

        funList.setLayoutManager(new GridLayoutManager(activity, 5));
        funList.addItemDecoration(new GridSpacingDecoration(5, QMUIDisplayHelper.dp2px(activity, 0), QMUIDisplayHelper.dp2px(activity, 20)));
        funAdapter = new FunAdapter(Arrays.asList(funIcons));
        funList.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener((adapter,v,i)->onFunIndexClick(adapter,v,i));
        // The record grid uses three columns with 10 dp gaps, while the function row keeps five
        // columns to fit its five icons.
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));
        listAdapter = new DataModelAdapter();
        rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter,v,i)->onDataItemClick(adapter,v,i));

        startLoading();
        showAdBanner(flFeed);
    }

    /**
     * Keeps the tapped grid record until the ad closes, when openTarget reads it.
     */
    private void onDataItemClick(BaseQuickAdapter adapter, View v, int i) {
        selectedModel = listAdapter.getItem(i);
        showFullScreenAd();
    }

    private void startLoading() {
        new Thread(()->loadData())
                .start();
    }

    private void updateData() {
        listAdapter.setList(dataList);
    }

    private void loadData() {
        // Keeps rows 10 to 69, which is 60 items. subList throws IndexOutOfBoundsException if
        // getAllModels returns fewer than 70 rows. This runs on a background thread, so the adapter
        // update is posted with runOnUiThread.
        dataList = DataRepository.getAllModels().subList(10, 70);
        activity.runOnUiThread(()->updateData());
    }

    @Override
    protected void onAdClosed() {
        // Posting to flFeed runs openTarget on the main thread after the current callback returns.
        flFeed.post(()->openTarget());
    }

    // open the page that was chosen before the ad was shown
    private void openTarget() {
        // At most one target opens per ad close. The checks run in order: function icon, then grid
        // record, then keyword, so an icon choice wins if several are pending.
        if(selectedIndex!=-1){
            MoreActivity.start(context, selectedIndex);
        }else if(selectedModel!=null){
            DbDetailActivity.start2(context, selectedModel);
        }else if(keyword!=null){
            SearchActivity.start(context, keyword);
        }
        // All three are reset whether or not a page opened, so a later ad close starts nothing
        // unless a new choice is made first.
        selectedIndex = -1;
        keyword = null;
        selectedModel = null;
    }

    private void onSearchClick(View v) {
        // The text is stored before the empty check, and the keyboard is hidden in either case. An
        // empty box shows a toast and no ad, so no page opens from that click.
        this.keyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        if(TextUtils.isEmpty(this.keyword)){
            showToast("未输入关键词");
        }else{
            showFullScreenAd();
        }
    }

    private void onFunIndexClick(BaseQuickAdapter adapter, View v, int i) {
        this.selectedIndex = i;
        showFullScreenAd();
    }
}
