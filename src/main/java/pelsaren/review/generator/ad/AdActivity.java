/*
 * Base activity that spaces ads out in time. showAdsWithInterval and showAdsOnce do nothing while
 * ads are blocked or adIntervalMillis has not passed since lastAdShowTime. Otherwise they stamp
 * the time, request an interstitial and fill banner containers. It stays registered with EventBus
 * from onCreate to onDestroy, so AdCloseEvent reaches onAdClosed only in the class named by
 * pendingAdClassName, and AdDialogCloseEvent clears adShowing. The timing fields are static, so
 * every subclass shares one interval.
 */
package pelsaren.review.generator.ad;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pelsaren.review.generator.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {
    /**
     * AdManager.showFullScreenAdIfReady reads this flag and clears it. While it is false,
     * full-screen requests post AdCloseEvent straight away.
     */
    public static boolean fullScreenAdAllowed = true;
    // 两次展示广告的最短间隔，1小时
    public static long adIntervalMillis = 60 * 60 * 1000;
    // 是否正在显示广告
    protected boolean adShowing = false;
    public static String pendingAdClassName = null;
    public static long lastAdLoadTime = 0;
    public static long lastAdShowTime = 0;


    /**
     * 展示插屏广告
     */
    private void showInterstitialAd() {
        if (AdConfig.adStyle == 0) {
            return;
        }
        if (AdConfig.isHuawei() && AdConfig.adStyle == 4) {
            return;
        }
        adShowing = true;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showInterstitial();
    }

    /**
     * 加载Banner 广告
     */
    private void loadBannerAd(ViewGroup bannerView) {
        if (AdConfig.isHuawei() && AdConfig.adStyle == 5) {
            return;
        }
        AdManager manager = AdManager.getInstance();
        manager.setActivity(this);
        manager.showBannerAd(bannerView);
    }

    protected void onAdClosed() {
        // 广告关闭后回调，子类可重写
    }

    /**
     * 隔一段时间显示广告，隔时间长度在AdActivity.adIntervalMillis定义
     *
     * @param bannerView Banner广告视图
     */
    protected void showAdsWithInterval(ViewGroup interstitialView, ViewGroup bannerView) {
        if (AdConfig.adBlocked) {
            return;
        }
        // Example: after a show at t = 0, a call at t = 1,800,000 ms sees 1,800,000 < 3,600,000
        // and returns, while a call at t = 3,600,000 goes ahead. Because lastAdShowTime starts at
        // 0, the first call always gets through.
        if ((System.currentTimeMillis() - lastAdShowTime) < adIntervalMillis) {
            return;
        }
        lastAdShowTime = System.currentTimeMillis();
        showInterstitialAd();
        if (AdConfig.adStyle != 0) {
            loadBannerAd(bannerView);
        }
        loadBannerAd(interstitialView);
    }

    protected void showAdsOnce(ViewGroup bannerView) {
        if (AdConfig.adBlocked) {
            return;
        }
        if ((System.currentTimeMillis() - lastAdShowTime) < adIntervalMillis) {
            return;
        }
        // Shares lastAdShowTime with showAdsWithInterval, so a show through either method restarts
        // the wait for both.
        lastAdShowTime = System.currentTimeMillis();
        showInterstitialAd();
        loadBannerAd(bannerView);
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /*接收广告关闭时的事件通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // 广告关闭，回调
        if (this.getClass().getName().equals(pendingAdClassName)) {
            // The name is cleared before the callback, so a repeated close event, or another
            // instance of the same class, finds no match.
            pendingAdClassName = null;
            onAdClosed();
        }
    }

    /*接收广告加载弹窗关闭时的事件通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*注册广告关闭本地消息*/
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
