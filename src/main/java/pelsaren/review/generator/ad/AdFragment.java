/*
 * Fragment counterpart of AdActivity. It subscribes to ad events from onCreate to onDestroy and
 * shows native express ads into a container. For a full-screen ad it records its class name in
 * AdActivity.pendingAdClassName, so only its own adClose handler calls onAdClosed. Subclasses
 * override onAdClosed to carry on after the ad.
 */
package pelsaren.review.generator.ad;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pelsaren.review.generator.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {
    private boolean adDialogShowing = false;

    /*接收广告关闭时的事件通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // 广告关闭，回调
        if (this.getClass().getName().equals(AdActivity.pendingAdClassName)) {
            AdActivity.pendingAdClassName = null;
            onAdClosed();
        }
    }

    /*接收广告加载弹窗关闭时的事件通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*注册广告关闭本地消息*/
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void onAdClosed() {
        // 广告关闭后回调，子类可重写
    }

    /**
     * Returns early for adStyle 0, for isHuawei with adStyle 4, or when ads are blocked.
     * requireActivity throws if the fragment is not attached.
     */
    protected void showAdBanner(ViewGroup bannerView) {
        if (AdConfig.adStyle == 0) {
            return;
        }
        if (AdConfig.isHuawei() && AdConfig.adStyle == 4) {
            return;
        }
        if (AdConfig.adBlocked) {
            return;
        }
        AdManager manager = AdManager.getInstance();
        manager.setActivity(requireActivity());
        manager.showNativeExpressAd(bannerView);
    }

    public void showToast(String msg) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * When ads are blocked, onAdClosed runs at once so callers go on as if an ad had closed.
     * Otherwise the pending name is set before calling the manager, because the manager can post
     * AdCloseEvent before it returns.
     */
    protected void showFullScreenAd() {
        if (AdConfig.adBlocked) {
            onAdClosed();
            return;
        }
        AdActivity.pendingAdClassName = this.getClass().getName();
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(requireActivity());
        adManager.showFullScreenAdIfReady();
    }
}
