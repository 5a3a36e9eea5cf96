/*
 * Robolectric tests for the start of the app. They cover the consent dialog and what it remembers,
 * the splash screen applying the config reply or doing without it, switching tabs, the policy
 * pages and the HTTP client's settings. The tests switch the server between up and down through
 * TestKit's api.baseUrl property. They reset the static ad fields and the shadow log before each
 * splash run, so the checks see only that run. Screens are followed through TestKit.next, which
 * waits for the next activity each screen starts.
 */
package pelsaren.review.generator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.span.QMUITouchableSpan;

import configapi.ConfigApiServer;
import i.f.i.o;
import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import pelsaren.review.generator.activity.PrivacyActivity;
import pelsaren.review.generator.activity.SplashActivity;
import pelsaren.review.generator.activity.StartActivity;
import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.ad.AdConfig;
import pelsaren.review.generator.fragment.LogFragment;
import pelsaren.review.generator.fragment.MineFragment;
import pelsaren.review.generator.fragment.Page1Fragment;
import pelsaren.review.generator.fragment.Page2Fragment;
import pelsaren.review.generator.fragment.Page3Fragment;
import pelsaren.review.generator.fragment.Page4Fragment;
import shgjx.hkaj.comg.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 2, 3, 14 and 20: consent, splash, tab bar, policy pages, network set-up. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void consentLinksDeclineAcceptAndRemember() throws Exception {
        // The launch intent comes from the manifest, so StartActivity is reached the way the
        // launcher reaches it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity first = TestKit.start(StartActivity.class, launch);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = (TextView) TestKit.find(dialog.getWindow().getDecorView(), "欢迎使用！请阅读并同意《隐私政策》和《用户协议》后开始使用。");
        Spanned text = (Spanned) message.getText();
        QMUITouchableSpan[] links = text.getSpans(0, text.length(), QMUITouchableSpan.class);
        assertEquals(2, links.length);
        for (QMUITouchableSpan link : links) {
            String word = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onSpanClick(message);
            Intent privacy = shadowOf(first).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
            // indexOf maps 《隐私政策》 to type 0 and 《用户协议》 to type 1. A link with any other text gives
            // −1, and the check fails.
            assertEquals(Arrays.asList("《隐私政策》", "《用户协议》").indexOf(word), privacy.getIntExtra("type", -1));
        }
        // Declining closes the app and opens nothing, and is not remembered.
        assertTrue(TestKit.click(dialog.getWindow().getDecorView(), "不同意"));
        TestKit.waitFor(first::isFinishing);
        assertNull(shadowOf(first).getNextStartedActivity());

        StartActivity second = TestKit.start(StartActivity.class, launch);
        Dialog again = ShadowDialog.getLatestDialog();
        // A new, showing dialog on the second start proves that the decline was not stored.
        assertTrue(again != dialog && again.isShowing());
        assertTrue(TestKit.click(again.getWindow().getDecorView(), "同意"));
        assertEquals(SplashActivity.class.getName(), TestKit.next(second).getComponent().getClassName());
        assertTrue(second.isFinishing());

        StartActivity third = TestKit.start(StartActivity.class, launch);
        // The latest dialog is still the one from the second start. So the third start showed no
        // dialog and went straight to SplashActivity, because the consent was remembered.
        assertSame(again, ShadowDialog.getLatestDialog());
        assertEquals(SplashActivity.class.getName(), TestKit.next(third).getComponent().getClassName());
        assertTrue(third.isFinishing());
    }

    @Test
    public void splashAppliesReplyStartsAdsAndOpensMain() throws Exception {
        TestKit.serverUp();
        resetAds();
        openMain(splash());
        // The reply sets a two-minute interval of 120,000 ms. resetAds left it at 0, so this shows
        // the reply was applied.
        assertEquals(2 * 60 * 1000L, AdActivity.adIntervalMillis);
        assertEquals(1, AdConfig.adStyle);
        assertFalse(AdConfig.adBlocked);
        // This message is logged under the 广告TAG tag once the ad SDK has been set up.
        assertTrue(logged("初始化成功"));
    }

    @Test
    public void splashOpensMainWhenServerDownOrAdsBlocked() throws Exception {
        TestKit.serverDown();
        resetAds();
        openMain(splash());
        // With no reply, the interval stays at the 0 that resetAds set.
        assertEquals(0L, AdActivity.adIntervalMillis);
        assertEquals("three tries", 3, ShadowLog.getLogsForTag("HTTP").size());

        TestKit.serverUp();
        resetAds();
        // This app id makes the splash leave ads blocked. The finally block puts back the value
        // the other tests run with, even when a check fails.
        AdConfig.setAppId("ads.closed");
        try {
            openMain(splash());
        } finally {
            AdConfig.setAppId("YOUR_APP_ID");
        }
        assertTrue(AdConfig.adBlocked);
        // Blocked ads mean the SDK setup never starts, so its first message is never logged.
        assertFalse(logged("开始初始化"));
        AdConfig.adBlocked = false;
    }

    @Test
    public void tabsSwitchPages() throws Exception {
        AdConfig.adBlocked = false;
        AdConfig.adStyle = 1;
        MainActivity main = TestKit.start(MainActivity.class, new Intent(app, MainActivity.class));
        ViewGroup tabs = main.findViewById(R.id.tabs);
        assertEquals(Page1Fragment.class, shown(main));
        String[] labels = {"搜索", "发现", "相册", "笔记", "我的", "首页"};
        Class<?>[] pages = {Page2Fragment.class, Page3Fragment.class, Page4Fragment.class,
                LogFragment.class, MineFragment.class, Page1Fragment.class};
        for (int i = 0; i < labels.length; i++) {
            assertTrue(TestKit.click(tabs, labels[i]));
            assertEquals(labels[i], pages[i], shown(main));
        }
        // Going back to 首页 showed it again rather than adding a second copy.
        assertEquals(6, main.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getId() == R.id.container).count());
    }

    @Test
    public void privacyLoadsRemotePageOrLocalOneWhenServerDown() throws Exception {
        TestKit.serverUp();
        assertEquals("http://pages.example/m/policy/privacy.html", loaded(0));
        assertEquals("http://pages.example/m/policy/agreement.html", loaded(1));
        TestKit.serverDown();
        assertEquals("file:///android_asset/privacy_policy.html", loaded(0));
        assertEquals("file:///android_asset/user_agreement.html", loaded(1));
    }

    @Test
    public void networkSetUpTimeoutsCookieJarAndCacheWhenNetworkFails() throws Exception {
        // Reads the static client field of o by reflection, to check how the shared OkHttpClient
        // was built.
        Field field = o.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        assertEquals(10000, client.connectTimeoutMillis());
        assertEquals(10000, client.readTimeoutMillis());
        assertEquals(10000, client.writeTimeoutMillis());
        assertTrue(client.cookieJar() instanceof i.f.e.a);

        // The same request once answered by the server is answered from the cache once it is gone.
        ConfigApiServer server = ConfigApiServer.start();
        try {
            System.setProperty("api.baseUrl", server.baseUrl());
            resetAds();
            openMain(splash());
        } finally {
            server.stop();
        }
        resetAds();
        openMain(splash());
        // An interval of two minutes, with no server running, shows that the cached reply was
        // used.
        assertEquals(2 * 60 * 1000L, AdActivity.adIntervalMillis);
        // Points requests back at the shared server for the tests that follow.
        TestKit.serverUp();
    }

    private static void resetAds() {
        AdConfig.adBlocked = false;
        AdConfig.adStyle = 0;
        AdActivity.adIntervalMillis = 0;
        // Clearing the log makes logged and the HTTP count see only the next run.
        ShadowLog.clear();
    }

    private SplashActivity splash() {
        return TestKit.start(SplashActivity.class, new Intent(app, SplashActivity.class));
    }

    private static void openMain(Activity splash) throws InterruptedException {
        assertEquals(MainActivity.class.getName(), TestKit.next(splash).getComponent().getClassName());
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("广告TAG")) {
            // Only an exact message under the tag counts.
            if (item.msg.equals(text)) {
                return true;
            }
        }
        return false;
    }

    // The page in the tab container that is not hidden; there is exactly one.
    private static Class<?> shown(MainActivity main) {
        Class<?> shown = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.container && !page.isHidden()) {
                assertNull(shown);
                shown = page.getClass();
            }
        }
        return shown;
    }

    private String loaded(int type) throws InterruptedException {
        PrivacyActivity privacy = TestKit.start(PrivacyActivity.class,
                new Intent(app, PrivacyActivity.class).putExtra("type", type));
        WebView web = privacy.findViewById(R.id.webView);
        TestKit.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The shadow WebView records which URL was loaded but does not call the client back, so
        // onPageFinished is fired here. That fires the JavaScript call that sets the title, which
        // the next line checks.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("textModify('检讨书生成器')", shadowOf(web).getLastEvaluatedJavascript());
        return shadowOf(web).getLastLoadedUrl();
    }
}
