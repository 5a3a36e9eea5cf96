/*
 * Static ad settings: app and code ids that can be replaced through setters, switches that
 * AdManager and the ad base classes read, and adStyle, where 0 suppresses interstitials and
 * fragment banners. isHuawei reads a string resource through App.getContext, so the application
 * context must exist before any check that calls it.
 */
package pelsaren.review.generator.ad;

import android.text.TextUtils;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.App;

public class AdConfig {

    public static String appKey = "YOUR_APP_KEY";
    private static String appId = "YOUR_APP_ID";
    private static String defaultCodeId = "YOUR_DEFAULT_CODE_ID";
    private static String nativeCodeId = "YOUR_NATIVE_CODE_ID";
    private static String nativeExpressCodeId = "YOUR_NATIVE_EXPRESS_CODE_ID";
    private static String fullScreenCodeId = "YOUR_FULL_SCREEN_CODE_ID";
    private static String bannerCodeId = "YOUR_BANNER_CODE_ID";

    /**
     * While this is empty, getCodeId falls back to defaultCodeId.
     */
    private static String channelCodeOverride = "";
    public static boolean adEnabled = true; // 是否启用广告
    public static boolean adBlocked = false; // 广告是否被屏蔽
    public static boolean adPreload = true;
    // 显示广告的样式，0-不展示
    public static int adStyle = 1;

    public static String getAppId() {
        return appId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId ;
    }

    /*插屏广告代码*/
    public static String getNativeExpressCodeId() {
        return nativeExpressCodeId;
    }

    /*信息流广告代码*/
    public static String getBannerCodeId() {
        return bannerCodeId;
    }


    /**
     * The override applies only when isHuawei is false. There, and whenever the override is null
     * or empty, defaultCodeId is returned.
     */
    public static String getCodeId() {
        if (AdConfig.isHuawei()) {
            return defaultCodeId;
        } else {
            if (!TextUtils.isEmpty(channelCodeOverride)) {
                return channelCodeOverride;
            } else {
                return defaultCodeId;
            }
        }
    }

    public static String getNativeCodeId() {
        return nativeCodeId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static void setFullScreenCodeId(String fullScreenCodeId) {
        AdConfig.fullScreenCodeId = fullScreenCodeId;
    }

    public static void setNativeExpressCodeId(String nativeExpressCodeId) {
        AdConfig.nativeExpressCodeId = nativeExpressCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setDefaultCodeId(String defaultCodeId) {
        AdConfig.defaultCodeId = defaultCodeId;
    }

    public static void setNativeCodeId(String nativeCodeId) {
        AdConfig.nativeCodeId = nativeCodeId;
    }

    /**
     * 是否为华为渠道
     */
    public static boolean isHuawei() {
        // The literal is on the left of equals, so a null channel value gives false instead of
        // throwing.
        String channel = App.getContext().getString(R.string.channel);
        return "huawei".equals(channel);
    }
}
