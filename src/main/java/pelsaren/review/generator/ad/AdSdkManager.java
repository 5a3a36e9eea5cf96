/*
 * Sets up the TTAdSdk ad SDK and tracks whether it is ready. init runs TTAdSdk.init once per
 * process, as recorded in the static initialized flag, then starts the SDK and reports the result
 * to an optional callback. The user's personal-ads choice is kept in the "ADNotice" shared
 * preferences under "isOpen", which defaults to true. That choice goes into the config data at
 * init and is sent again through updateAdConfig when setNoticeOpen changes it. isReady needs both
 * the local flag and the SDK's own ready state, so it stays false until init has run here.
 */
package pelsaren.review.generator.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import pelsaren.review.generator.App;

/**
 * Ad sdk manager.
 */
public class AdSdkManager {
    /**
     * Set after the first TTAdSdk.init call and never reset, so later init calls skip init and go
     * straight to start.
     */
    private static boolean initialized = false;

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder().appId(AdConfig.getAppId()).directDownloadNetworkType().data(buildPersonalAdsData(isNoticeOpen())).allowShowNotify(true).debug(false).supportMultiProcess(false).build();
    }

    private static void initSdk(TTAdSdk.Callback callback) {
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildConfig());
            initialized = true;
        }
        startSdk(callback);
    }

    private static void startSdk(TTAdSdk.Callback callback) {
        // When the SDK is already ready, the callback gets success at once and start is not called
        // again.
        if (isReady()) {
            if (callback != null) {
                callback.success();
            }
        } else {
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    if (callback != null) {
                        callback.fail(code, msg);
                    }
                }

                @Override
                public void success() {
                    if (callback != null) {
                        callback.success();
                    }
                }
            });
        }
    }


    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    // Builds the "personal_ads_type" setting passed to the SDK as its data field.
    private static String buildPersonalAdsData(boolean isOpen) {
        try {
            JSONArray array = new JSONArray();
            JSONObject item = new JSONObject();
            item.put("name", "personal_ads_type");
            // "1" when the user allows personal ads and "0" otherwise; e.g. isOpen=true gives
            // [{"name":"personal_ads_type","value":"1"}].
            item.put("value", isOpen ? "1" : "0");
            array.put(item);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isNoticeOpen() {
        return App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true);
    }

    public static void init(TTAdSdk.Callback callback) {
        initSdk(callback);
    }

    public static boolean isReady() {
        return initialized && TTAdSdk.isSdkReady();
    }

    public static void setNoticeOpen(boolean isOpen) {
        App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).edit().putBoolean("isOpen", isOpen).apply();
        // The choice is stored before it is sent, so a later buildConfig reads the same value.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildPersonalAdsData(isOpen)).build());
    }
}
