/*
 * Declares a third page that binds a list and a top bar and sets the bar's title. It registers no
 * clicks and does nothing when an ad closes.
 */
package pelsaren.review.generator.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.ad.AdFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class Page3Fragment extends AdFragment {


    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page3;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("");
    }

    @Override
    protected void onAdClosed() {

    }
}
