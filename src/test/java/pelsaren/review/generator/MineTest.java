/*
 * Tests the mine tab and the screens reached from it: the feedback panel and its dialogs, the
 * policy and ICP links, the personal-ad switch, the ICP web view's back handling, the standalone
 * feedback form, the video player, and pages 3 and 4 with the image picker. Ads are blocked before
 * every test. tap idles the main looper after each click so the next tap is not swallowed. tab
 * switches MainActivity to a labelled tab and returns the fragment of the requested class.
 */
package pelsaren.review.generator;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.video.playerplug.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import pelsaren.review.generator.activity.*;
import pelsaren.review.generator.ad.AdConfig;
import pelsaren.review.generator.ad.AdSdkManager;
import pelsaren.review.generator.fragment.*;
import shgjx.hkaj.comg.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static pelsaren.review.generator.TestKit.*;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void noAds() {
        AdConfig.adBlocked = true;
    }

    /**
     * The panel opens and closes by its buttons. An empty submit shows a prompt dialog and leaves
     * the panel open. A filled submit shows a thanks dialog, hides the panel and clears the field.
     */
    @Test
    public void advicePanel() throws Exception {
        View page = tab(start(MainActivity.class, null), "我的", MineFragment.class).getView();
        View panel = page.findViewById(R.id.cl_advice);
        tap(page, R.id.qib_advice);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        tap(page, R.id.qib_close);
        waitFor(() -> panel.getVisibility() != View.VISIBLE);

        tap(page, R.id.qib_advice);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        tap(page, R.id.qib_submit);
        // The prompt is closed through its 确定 button before the field is filled.
        click(dialog("请多写几个字呗~"), "确定");
        EditText des = page.findViewById(R.id.et_des);
        des.setText("希望多一些范文");
        tap(page, R.id.qib_submit);
        click(dialog("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！"), "确定");
        waitFor(() -> panel.getVisibility() != View.VISIBLE);
        assertEquals("", des.getText().toString());
    }

    /**
     * The policy and agreement buttons open PrivacyActivity with type 0 and 1. The ICP line opens
     * IcpActivity with no type extra, which opened reads as -1.
     */
    @Test
    public void minePagesAndAdSwitch() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        View page = tab(main, "我的", MineFragment.class).getView();
        tap(page, R.id.qib_private);
        assertEquals("PrivacyActivity0", opened(main));
        tap(page, R.id.qib_user);
        assertEquals("PrivacyActivity1", opened(main));
        tap(page, R.id.tv_icp);
        assertEquals("IcpActivity-1", opened(main));

        ImageView notice = page.findViewById(R.id.qib_user_notice);
        // The notice icon starts open; each tap flips the icon and AdSdkManager's state, and the
        // state is copied into the ad SDK config as personal_ads_type 0 or 1.
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        tap(page, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(notice));
        assertFalse(AdSdkManager.isNoticeOpen());
        // The config data is matched as raw JSON text, so any change in how that string is written
        // breaks this check.
        assertTrue(TTAdSdk.config.data.contains("\"personal_ads_type\",\"value\":\"0\""));
        tap(page, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        assertTrue(AdSdkManager.isNoticeOpen() && TTAdSdk.config.data.contains("\"value\":\"1\""));
    }

    /**
     * The top-bar back button first walks back through WebView history and only finishes the
     * activity once no back entry is left.
     */
    @Test
    public void icpBackStepsThroughHistory() {
        IcpActivity icp = start(IcpActivity.class, intent(IcpActivity.class));
        WebView web = icp.findViewById(R.id.webView);
        assertEquals("https://beian.miit.gov.cn/#/home", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDomStorageEnabled());
        // Two entries allow one back step: the first click goes back once, and the second finds no
        // history and finishes.
        shadowOf(web).pushEntryToHistory("https://beian.miit.gov.cn/#/home");
        shadowOf(web).pushEntryToHistory("https://beian.miit.gov.cn/#/query");
        View back = icp.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back);
        back.performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(icp.isFinishing());
        back.performClick();
        assertTrue(icp.isFinishing());
    }

    /**
     * The form rejects a submit with no content, then accepts text in the second content field
     * alone and finishes.
     */
    @Test
    public void adviceNeedsOneField() {
        AdviceActivity advice = start(AdviceActivity.class, intent(AdviceActivity.class));
        View root = advice.getWindow().getDecorView();
        tap(root, R.id.btnSubmit);
        assertEquals("未输入内容", getTextOfLatestToast());
        assertFalse(advice.isFinishing());
        ((EditText) advice.findViewById(R.id.etContent2)).setText("qq 12345");
        tap(root, R.id.btnSubmit);
        assertEquals("提交成功", getTextOfLatestToast());
        assertTrue(advice.isFinishing());
    }

    /**
     * Plays a remote URL through Robolectric's fake MediaPlayer. Tapping the title bar turns e()
     * true; the first back press turns it false and keeps the activity, and the second back press
     * finishes. Pausing and stopping must release the player.
     */
    @Test
    public void videoBackAndRelease() throws Exception {
        String url = "https://example.com/lesson.mp4";
        // Every source gets a 60-second duration with no preparation delay, so playback can reach
        // STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        // Captures the shadow of the player the view creates, which the test could not reach
        // otherwise.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> media[0] = shadow);
        ActivityController<VideoPlayer> controller = Robolectric.buildActivity(VideoPlayer.class,
                intent(VideoPlayer.class).putExtra("title", "检讨书朗读").putExtra("url", url)).setup();
        VideoPlayer video = controller.get();
        NiceVideoPlayer player = video.findViewById(R.id.video_player);
        waitFor(() -> media[0].getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), media[0].getDataSource());
        // The parent of the title text is the bar the test taps.
        View bar = (View) find(player, "检讨书朗读").getParent();

        bar.performClick();
        assertTrue(player.e());
        video.onBackPressed();
        assertFalse(player.e() || video.isFinishing());
        video.onBackPressed();
        assertTrue(video.isFinishing());
        controller.pause().stop();
        // END is the state the fake player enters once released.
        assertEquals(ShadowMediaPlayer.State.END, media[0].getState());
    }

    /**
     * Opening 相册 hides 发现, and 选择 on page 4 starts a content picker for a single item.
     */
    @Test
    public void page3And4AndPicker() {
        MainActivity main = start(MainActivity.class, null);
        Page3Fragment page3 = tab(main, "发现", Page3Fragment.class);
        assertTrue(page3.isVisible());
        Page4Fragment page4 = tab(main, "相册", Page4Fragment.class);
        assertTrue(page4.isVisible() && !page3.isVisible());
        find(page4.getView(), "选择").performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The default of true makes a missing extra fail as well.
        assertFalse(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Returns the last attached fragment of the class, or null if there is none.
     */
    private static <T extends Fragment> T tab(MainActivity main, String title, Class<T> type) {
        click(main.findViewById(R.id.tabs), title);
        Fragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            page = type.isInstance(f) ? f : page;
        }
        return type.cast(page);
    }

    /**
     * Takes the next started intent and joins its simple class name with its type extra, -1 when
     * absent, for example PrivacyActivity0.
     */
    private static String opened(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // The greedy pattern removes everything up to the last dot.
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + next.getIntExtra("type", -1);
    }

    /**
     * The resource id that the image's drawable was created from, as Robolectric's shadow records
     * it.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Clicks a bound view, then lets the binding's click guard reset. */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Runs every task already due on the paused main looper; tasks delayed into the future
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that the latest dialog is showing and contains text, then returns its root so its
     * buttons can be clicked.
     */
    private static View dialog(String text) {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(text, find(root, text));
        return root;
    }
}
