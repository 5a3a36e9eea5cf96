// Stand-in for the ad SDK's entry (com.bytedance.sdk.openadsdk), an ad service not rebuilt: init and start succeed, the config is kept, and every ad load answers that there is no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    /** The config given to init, replaced by updateAdConfig. */
    public static TTAdConfig config;
    private static boolean ready;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /**
     * start never answers fail here and answers success before returning; the SDK can answer fail.
     */
    public static void start(Callback callback) {
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return context -> new TTAdNative();
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
