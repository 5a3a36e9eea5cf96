/*
 * Shows a home page with a five-icon function row, a list of records loaded off the main thread,
 * and a feed banner. A click of either kind only stores the choice in title or dataModel and shows
 * a full-screen ad. When the ad closes, onAdClosed opens the matching page and clears both fields,
 * so the field set by the click must hold its value until that callback runs.
 */
package pelsaren.review.generator.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;
import java.util.List;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.adapter.DataAdapter;
import pelsaren.review.generator.adapter.FunAdapter;
import pelsaren.review.generator.activity.DbDetailActivity;
import pelsaren.review.generator.activity.SearchLateActivity;
import pelsaren.review.generator.ad.AdFragment;
import pelsaren.review.generator.widget.GridSpacingDecoration;
import pelsaren.review.generator.util.DataRepository;
import pelsaren.review.generator.entity.DataModel;

public class Page1Fragment extends AdFragment {
    /**
     * Five icon resource ids. The function grid has five columns, so the icons fill one row and
     * click positions run from 0 to 4.
     */
    private Integer[] funIcons ={R.mipmap.main_fun01, R.mipmap.main_fun02, R.mipmap.main_fun03, R.mipmap.main_fun04, R.mipmap.main_fun05};
    private DataAdapter dataAdapter;

    @BindView(R.id.funList)
    RecyclerView funList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private FunAdapter funAdapter;
    private DataModel dataModel;
    /**
     * This is the pending search title. onAdClosed checks it before dataModel, so it wins if both
     * are set.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initViews() {
        showAdBanner(flFeed);
        funList.setLayoutManager(new GridLayoutManager(activity, 5));
        funList.addItemDecoration(new GridSpacingDecoration(5, QMUIDisplayHelper.dp2px(activity, 0), QMUIDisplayHelper.dp2px(activity, 20)));
        funAdapter = new FunAdapter(Arrays.asList(funIcons));
        funList.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener((adapter,view,position)->{
            // Each position maps to a fixed search title. A position outside 0 to 4 would leave
            // title unchanged, but the adapter holds only the five icons.
            switch (position) {
                case 0:
                    title = "学习";break;
                case 1:
                    title = "打架";break;
                case 2:
                    title = "迟到";break;
                case 3:
                    title = "认错";break;
                case 4:
                    title = "失职";break;
            }
            showFullScreenAd();
        });

        rv.setLayoutManager(new LinearLayoutManager(context));
        dataAdapter = new DataAdapter();
        rv.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener((adapter,view,pos)->{
            dataModel = dataAdapter.getItem(pos);
            showFullScreenAd();
        });

        startLoading();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // open the page that was chosen before the ad was shown
        flFeed.post(()->{
            if(title!=null){
                SearchLateActivity.start(context, title);
            }else if(dataModel!=null){
                DbDetailActivity.start2(context, dataModel);
            }
            dataModel = null;
            title = null;
        });
    }


    private void startLoading() {
        // The repository query runs on a worker thread, and the result is passed back with
        // runOnUiThread because the adapter must be changed on the main thread.
        new Thread(()->{
            List<DataModel> dataList = DataRepository.searchComicByTitle("学习成绩");
            activity.runOnUiThread(()->showData(dataList));
        }).start();
    }

    private void showData(List<DataModel> dataList) {
        dataAdapter.setList(dataList);
    }
}
