/*
 * Process-wide singleton around the ad SDK's TTAdNative loader. Call setActivity before each show
 * call, because loaded ads and dislike handling use the stored activity. Interstitials, native
 * express ads and banners load on demand and put rendered views into a container the caller passes
 * in. A full-screen video ad is either cached in fullScreenAd by a non-refresh load and shown
 * later, or loaded and shown at once. Results reach screens only through EventBus: AdCloseEvent
 * ends the full-screen flow, and AdDialogCloseEvent reports a refused interstitial.
 */
package pelsaren.review.generator.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import pelsaren.review.generator.App;

public class AdManager {
    /**
     * Created lazily by getInstance; nothing here sets it back to null.
     */
    private static AdManager instance = null;
    /**
     * Read when async SDK callbacks run, not when the request was made. A later setActivity call
     * therefore redirects ads that are still loading.
     */
    private Activity activity;
    private TTAdNative adNativeLoader;
    /**
     * Filled by loadFullScreenVideoAd(false). showFullScreenVideo shows it and sets it to null
     * when that ad closes.
     */
    private TTFullScreenVideoAd fullScreenAd;

    private AdManager() {
        adNativeLoader = AdSdkManager.getAdManager().createAdNative(App.getContext());
    }

    private void postAdCloseEvent() {
        // 广播广告关闭事件
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        // 广播广告加载dialog关闭的事件
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    /**
     * 设置广告的不喜欢处理
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, ViewGroup bannerView) {
        // customStyle true uses DislikeDialog with the flattened reasons, and attaches nothing
        // when the ad offers no filter words. false uses the SDK's own dislike callback. Either
        // way, choosing a reason empties bannerView. Every call in this class passes false.
        if (customStyle) {
            // 使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
            dislikeDialog.setListener(new DislikeDialog.FilterWordListener() {
                @Override
                public void onFilterSelected(FilterWord filterWord) {
                    // 用户选择不喜欢原因后，移除广告展示
                    bannerView.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    bannerView.removeAllViews();
                }

                @Override
                public void onCancel() {

                }
            });
        }

    }

    /**
     * Also rebuilds the loader when it is null, so a failed creation in the constructor is retried
     * on every later call.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.adNativeLoader == null) {
            instance.adNativeLoader = AdSdkManager.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    /**
     * 插屏广告
     */
    public void showInterstitial() {
        // A refused request posts AdDialogCloseEvent so AdActivity clears adShowing. The load uses
        // the native express code id with a 500 by 500 accepted size and goes through
        // loadFullScreenVideoAd. The loaded ad is shown on whatever activity is stored when the
        // callback runs.
        if (adNativeLoader == null || !AdConfig.adEnabled || AdConfig.adBlocked) {
            postAdDialogCloseEvent();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getNativeExpressCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        adNativeLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(final int code, final String message) {
                Log.d("广告TAG", "插屏广告展示失败--，" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                Log.d("广告TAG", "插屏广告展示成功--");
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    /**
     * 信息流广告
     */
    public void showNativeExpressAd(ViewGroup bannerView) {
        // Nothing happens when ads are off, ads are blocked or the container is null. Otherwise
        // the container is emptied before the request, so it stays empty if loading or rendering
        // fails.
        if (adNativeLoader == null || !AdConfig.adEnabled || AdConfig.adBlocked) {
            return;
        }
        if (bannerView == null) {
            return;
        }
        bannerView.removeAllViews();
        float expressViewAcceptedWidth = AdScreenUtils.getScreenWidth(activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewAcceptedWidth, 0)
                .build();
        adNativeLoader.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "信息流广告展示失败--" + code + ", message = " + message);
                bannerView.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used. An empty or null result leaves the already-cleared
                // container empty.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.d("广告TAG", "信息流广告展示成功--");
                        // The container is cleared again before adding, so repeated renders never
                        // stack views.
                        bannerView.removeAllViews();
                        bannerView.addView(view);
                    }
                });
                //dislike设置
                bindDislike(ad, false, bannerView);
                // The interaction listener and dislike handling are attached before render, so the
                // render result reaches onRenderSuccess, where the view joins the container.
                ad.render();
            }
        });
    }


    /**
     * @param refresh 如果为true，则在广告加载完后直接展示，否则只缓存广告
     */
    public void loadFullScreenVideoAd(boolean refresh) {
        // With refresh false, the loaded ad is stored in fullScreenAd for the next
        // showFullScreenVideo. With refresh true, it is shown at once, and when it closes it posts
        // AdCloseEvent and starts a caching load. Errors post AdCloseEvent only when refresh is
        // true, so a screen waiting on the ad still gets onAdClosed, while a failed background
        // caching load stays silent.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getNativeCodeId())
                .build();

        adNativeLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(final int code, final String message) {
                Log.d("广告TAG", "全屏视频广告，" + code + " : " + message);
                if (refresh) {
                    postAdCloseEvent();
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                if (!refresh) {
                    // A newer cached ad replaces any older one.
                    fullScreenAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // The event goes out before the caching load starts, so the waiting
                            // screen resumes however that load turns out.
                            postAdCloseEvent();
                            // 再从头开启一次加载广告，以便下次还有广告展示
                            loadFullScreenVideoAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

        });
    }


    /**
     * 设置展示广告用的Activity
     *
     * @param activity 展示广告的Activity
     */
    public AdManager setActivity(Activity activity) {
        // Returns this so a show call can follow in the same expression. The reference is kept
        // until the next call replaces it.
        this.activity = activity;
        return this;
    }


    /**
     * 展示Banner广告
     */
    public void showBannerAd(ViewGroup bannerView) {
        // Uses the full-screen code id and asks for a height of 15% of the screen width: a width
        // of 1080 gives 1080 by 162. Up to three ads are requested, but only the first is
        // rendered. A null container is skipped when rendering succeeds.
        if (adNativeLoader == null || !AdConfig.adEnabled) {
            return;
        }
        if (AdConfig.adBlocked) {
            return;
        }
        float expressViewAcceptedWidth = AdScreenUtils.getScreenWidth(activity);
        float expressViewAcceptedHeight = (float) (expressViewAcceptedWidth * 0.15);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(expressViewAcceptedWidth,
                        expressViewAcceptedHeight)
                .build();

        adNativeLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "Banner广告展示失败--" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setSlideIntervalTime(3000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.d("广告TAG", "Banner广告展示成功--");
                        if (bannerView != null) {
                            bannerView.removeAllViews();
                            bannerView.addView(view);
                        }
                    }
                });

                //dislike设置
                bindDislike(ad, false, bannerView);
                ad.render();
            }
        });
    }

    /**
     * 显示全屏广告，如果广告还没加载出来，将开启广告加载流程并在加载后展示
     */
    private void showFullScreenVideo() {
        // Without a cached ad it falls back to loading and showing at once. With one, it attaches
        // close handling and shows it. On close, fullScreenAd becomes null before the event is
        // posted and re-caching starts, so the next call waits for a fresh ad or loads one.
        if (fullScreenAd == null) {
            loadFullScreenVideoAd(true);
        } else {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    fullScreenAd = null;
                    postAdCloseEvent();
                    // 再从头开启一次加载广告，以便下次还有广告展示
                    loadFullScreenVideoAd(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

            });
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * 触发展示全屏广告
     */
    public void showFullScreenAdIfReady() {
        // Every refusal posts AdCloseEvent at once, so the caller's onAdClosed still runs.
        // fullScreenAdAllowed is cleared before showing, so later calls take the refusal path for
        // as long as it stays false.
        if (adNativeLoader == null || !AdConfig.adEnabled || AdConfig.adBlocked || !AdActivity.fullScreenAdAllowed) {
            postAdCloseEvent();
            return;
        }
        AdActivity.fullScreenAdAllowed = false;
        showFullScreenVideo();
    }

}
