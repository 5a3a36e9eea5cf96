/*
 * Launch screen that resolves ad settings, starts the ad and analytics SDKs, and then either shows
 * a splash ad or moves straight to MainActivity. initViews resets AdActivity's static timing
 * state, then calls requestAppConfig when the stored app id is "1" or the code id is empty, and
 * initAdConfig otherwise. Both methods run a request chain with up to two retries, write the
 * response into static AdConfig and AdActivity fields, and end in showMain. showMain waits 500 ms
 * and calls initAds, which either calls loadSplashAd after SDK init or goes to MainActivity. Every
 * ending of the splash listener also leads to goToMainActivity.
 */
package pelsaren.review.generator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import i.f.i.o;
import i.f.i.q;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.MainActivity;
import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.ad.AdConfig;
import pelsaren.review.generator.ad.AdScreenUtils;
import pelsaren.review.generator.ad.AdSdkManager;
import pelsaren.review.generator.base.BaseActivity;
import pelsaren.review.generator.entity.AdConfigModel;
import pelsaren.review.generator.entity.ApiConfig;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Shared by both request methods and raised before each retry: a failure at count 1 or 2
     * retries, and a failure at count 3 gives up, so there are three attempts in all.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must run before a content view is set, so the full-screen setup
        // comes ahead of super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

        // When an existing task is only brought to the front, this instance finishes at once, so
        // the config and ad flow does not run again over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // These statics are reset on every real launch, so later ad timing in AdActivity starts
        // from zero timestamps with full-screen ads allowed.
        AdActivity.lastAdLoadTime = 0L;
        AdActivity.lastAdShowTime = 0L;
        AdActivity.fullScreenAdAllowed = true;
        //是否配置广告或者配置广告ID,如果没有再从接口中拿,如果有就不重新设置了
        if ("1".equals(AdConfig.getAppId()) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            requestAppConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            initAdConfig();
        }

    }

    private void initAdConfig() {
        // The analytics event is sent before the request, even if ads end up blocked.
        MobclickAgent.onEvent(this, "hou_tai", "Appid" + AdConfig.getAppId());
        q request = o.n(ApiConfig.queryConfigByKey);
        request.d("key", AdConfig.getAppId());
        request.b(AdConfigModel.class).to(h_2.c(this)).a(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // After the final failure, showMain runs with whatever AdConfig already holds; if
                // the code id is empty, showMain then blocks ads.
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    initAdConfig();
                }

            }

            @Override
            public void onNext(AdConfigModel datasModel) {
                Log.i("广告TAG", "http--" + datasModel.toString());
                if (datasModel.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> datas = datasModel.getObj();
                    if (datas != null) {
                        // Ads are blocked when "status" is "0" and the entry keyed by this build's
                        // channel string equals "1.5" ignoring case; closeAd == 1 also blocks
                        // them. Neither check clears a block that was set earlier.
                        if ("0".equals(datas.get("status")) && "1.5".equalsIgnoreCase(datas.get(getString(R.string.channel)))) {
                            AdConfig.adBlocked = true;
                        }

                        if (datasModel.getCloseAd() == 1) {
                            AdConfig.adBlocked = true;
                        }
                        // The style starts from getVacation(), and only an adMode of "1" to "5"
                        // overrides it; a missing or other adMode keeps that value.
                        AdConfig.adStyle = datasModel.getVacation();
                        String adStyle = datas.get("adMode");
                        if ("1".equals(adStyle)) {
                            AdConfig.adStyle = 1;
                        } else if ("2".equals(adStyle)) {
                            AdConfig.adStyle = 2;
                        } else if ("3".equals(adStyle)) {
                            AdConfig.adStyle = 3;
                        } else if ("4".equals(adStyle)) {
                            AdConfig.adStyle = 4;
                        } else if ("5".equals(adStyle)) {
                            AdConfig.adStyle = 5;
                        }
                        String adDelay = datas.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                int time = Integer.parseInt(adDelay);
                                // adDelay is read as minutes, so "3" gives 3*60*1000 = 180000 ms.
                                // The product is int arithmetic, so values above 35791 wrap
                                // around. A non-numeric value leaves adIntervalMillis unchanged.
                                AdActivity.adIntervalMillis = time * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String zol = datas.get("zol");
                        // Preloading is off only on Huawei when a "zol" entry is present or the
                        // style is 3; every other case turns it on. With preloading off, initAds
                        // goes straight to MainActivity without loading a splash ad.
                        if (!TextUtils.isEmpty(zol) || AdConfig.adStyle == 3) {
                            if (AdConfig.isHuawei()) {
                                AdConfig.adPreload = false;
                            } else {
                                AdConfig.adPreload = true;
                            }
                        } else {
                            AdConfig.adPreload = true;
                        }

                    } else {
                        // When obj is null or the code is not success, the block flag is set from
                        // closeAd alone, so these branches can also clear an earlier block.
                        AdConfig.adBlocked = datasModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adBlocked = datasModel.getCloseAd() == 1;
                }


                // Every onNext outcome ends here; onComplete does nothing, so the flow relies on
                // onNext or on the error path.
                showMain();
            }
        });
    }

    private void initUmeng() {
        // Runs only from initAds when ads are not blocked, so this analytics setup is skipped when
        // ads are blocked, even though events are still logged elsewhere.
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.onEvent(this, "start_app");
    }

    private void initAds() {
        if (!AdConfig.adBlocked) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // Both navigation calls are wrapped in runOnUiThread, so they run on the main thread
            // whichever thread delivers the callback.
            AdSdkManager.init(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    //adSdk初始化成功
                    Log.i("广告TAG", "初始化成功");
                    if (AdConfig.adPreload) {
                        loadSplashAd();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        });
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // A failed init marks ads as blocked for the rest of the app before moving on.
                    AdConfig.adBlocked = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    });
                }
            });
        } else {
            goToMainActivity();
        }
    }

    private void loadSplashAd() {
        // When AdSdkManager reports it is not ready, this returns without making an ad request and
        // without navigating.
        if (!AdSdkManager.isReady()) {
            return;
        }
        Log.i("广告TAG", "开始加载广告" + AdConfig.getCodeId());
        int width = AdScreenUtils.getScreenWidth(this);
        int height = AdScreenUtils.getScreenHeight(this);
        float expressWidth = AdScreenUtils.getExpressWidth(this);
        // The express height is derived from the full screen height measured just above.
        float expressHeight = AdScreenUtils.getExpressHeight(this, height);
        Log.d("广告TAG", "loadSplashAd--" + expressWidth + "--" + expressHeight + "--" + width + "--" + height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        MobclickAgent.onEvent(this, "start_load_splash", "广告位:" + AdConfig.getCodeId() +
                "_模块渲染尺寸：" + expressWidth + "*" + expressHeight + "-Image尺寸" + width + "*" + height);
        AdSdkManager.getAdManager().createAdNative(this).loadSplashAd(adSlot,
                //接口回调
                new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        // A null render result returns without showing anything or navigating.
                        if (csjSplashAd == null) {
                            return;
                        }
                        // The container is made visible before showSplashView draws into it,
                        // because it may start hidden.
                        mSplashContainer.setVisibility(View.VISIBLE);
                        csjSplashAd.showSplashView(mSplashContainer);

                        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                            @Override
                            public void onSplashAdClick(CSJSplashAd ad) {
                                MobclickAgent.onEvent(SplashActivity.this, "render_click");
                                Log.d("广告TAG", "onAdClicked");
                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd ad, int code) {
                                MobclickAgent.onEvent(SplashActivity.this, "render_close", "关闭类型:" + code);
                                // Closing the ad is the normal way out of this screen once the ad
                                // has rendered.
                                goToMainActivity();
                            }

                            @Override
                            public void onSplashAdShow(CSJSplashAd ad) {
                                MobclickAgent.onEvent(SplashActivity.this, "render_success");
                                Log.d("广告TAG", "onAdShow");
                            }
                        });
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        MobclickAgent.onEvent(SplashActivity.this, "render_fail", csjAdError.getCode() + ":" + csjAdError.getMsg());
                        Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                        // Render and load failures both go on to MainActivity, so a failed ad
                        // never holds up the launch.
                        goToMainActivity();
                    }

                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd ad) {
                        MobclickAgent.onEvent(SplashActivity.this, "splash_load_success", "交互类型：" + ad.getInteractionType());
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        MobclickAgent.onEvent(SplashActivity.this, "splash_load_fail", AdConfig.getCodeId() + "-" + csjAdError.getMsg());
                        Log.d("广告TAG", "onSplashLoadFail--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                        goToMainActivity();
                    }
                }, 5000);

    }

    /**
     * Starts MainActivity, then clears the ad views and finishes; the null check covers calls made
     * when the view field was never bound.
     */
    private void goToMainActivity() {
        Log.d("广告TAG", "goToMainActivity-:");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }


        this.finish();

    }

    private void requestAppConfig() {
        q request = o.n(ApiConfig.queryConfigByKey);
        // Unlike initAdConfig, the lookup key is this fixed string, because no usable app id
        // exists yet.
        request.d("key", "shgjx.hkaj.comg");
        request.b(AdConfigModel.class).to(h_2.c(this)).a(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    requestAppConfig();
                }

            }

            @Override
            public void onNext(AdConfigModel datasModel) {
                if (datasModel.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> datas = datasModel.getObj();
                    if (datas != null) {
                        // The server entries "appName", "huawei", "vivo", "xiaomi", "oppo" and
                        // "three" fill the app id and the five code ids in this order. A missing
                        // entry passes null to the setter.
                        AdConfig.setAppId(datas.get("appName"));
                        AdConfig.setDefaultCodeId(datas.get("huawei"));
                        AdConfig.setNativeCodeId(datas.get("vivo"));
                        AdConfig.setNativeExpressCodeId(datas.get("xiaomi"));
                        AdConfig.setFullScreenCodeId(datas.get("oppo"));
                        AdConfig.setBannerCodeId(datas.get("three"));

                        // There is no status and channel check here; from this point the parsing
                        // repeats initAdConfig's, and the two copies must be kept in step.
                        if (datasModel.getCloseAd() == 1) {
                            AdConfig.adBlocked = true;
                        }
                        AdConfig.adStyle = datasModel.getVacation();
                        String adStyle = datas.get("adMode");
                        if ("1".equals(adStyle)) {
                            AdConfig.adStyle = 1;
                        } else if ("2".equals(adStyle)) {
                            AdConfig.adStyle = 2;
                        } else if ("3".equals(adStyle)) {
                            AdConfig.adStyle = 3;
                        } else if ("4".equals(adStyle)) {
                            AdConfig.adStyle = 4;
                        } else if ("5".equals(adStyle)) {
                            AdConfig.adStyle = 5;
                        }
                        String adDelay = datas.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                int time = Integer.parseInt(adDelay);
                                AdActivity.adIntervalMillis = time * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String zol = datas.get("zol");
                        if (!TextUtils.isEmpty(zol) || AdConfig.adStyle == 3) {
                            if (AdConfig.isHuawei()) {
                                AdConfig.adPreload = false;
                            } else {
                                AdConfig.adPreload = true;
                            }
                        } else {
                            AdConfig.adPreload = true;
                        }

                    } else {
                        AdConfig.adBlocked = datasModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adBlocked = datasModel.getCloseAd() == 1;
                }


                showMain();
            }
        });
    }

    private void showMain() {
        Log.i("广告TAG", "showMain--" + AdConfig.adBlocked);
        // An empty code id forces ads to be blocked, so initAds goes straight to MainActivity;
        // this covers config requests that failed on every attempt.
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.adBlocked = true;
        }
        // initAds runs 500 ms later through a Handler on the looper of the thread that calls
        // showMain.
        new Handler().postDelayed(() -> initAds(), 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //SDK统计页面时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //SDK统计页面时长
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Turning off the transition here applies to every exit, including the immediate finish in
        // initViews.
        overridePendingTransition(0, 0);
    }
}
