/*
 * Robolectric tests for when ads are shown and for the helper rules the screens use. Each ad test
 * first calls ads, which resets the static switches in AdConfig and AdActivity, because those
 * fields keep whatever earlier tests left in them. log starts LogActivity and drains the main
 * looper, so any ad work posted during setup has already run. Private members are reached by
 * reflection: showAdsOnce, AdManager's adNativeLoader and EventBus's default instance. The
 * remaining tests call the helpers directly, with fixed inputs and the expected outputs worked out
 * in numbers.
 */
package pelsaren.review.generator;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelsaren.review.generator.activity.LogActivity;
import pelsaren.review.generator.activity.SearchLateActivity;
import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.ad.AdConfig;
import pelsaren.review.generator.ad.AdManager;
import pelsaren.review.generator.ad.AdSdkManager;
import pelsaren.review.generator.adapter.FunAdapter;
import pelsaren.review.generator.entity.ChannelIdConfig;
import pelsaren.review.generator.fragment.Page1Fragment;
import pelsaren.review.generator.util.ResourceUtils;
import pelsaren.review.generator.widget.GridSpacingDecoration;
import shgjx.hkaj.comg.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19 (ads around the screens) and job 21 (the rules the jobs rest on). */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The interval is one hour (3,600,000 ms), so any stamp less than an hour old counts as inside
     * it. pendingAdClassName is cleared so that a tap from an earlier test is not mistaken for one
     * in this test.
     */
    private static void ads(boolean blocked) {
        AdConfig.adBlocked = blocked;
        AdConfig.adEnabled = true;
        AdConfig.adStyle = 1;
        AdActivity.adIntervalMillis = 60 * 60 * 1000;
        AdActivity.pendingAdClassName = null;
    }

    /**
     * Idling the main looper runs the posts made in onCreate and onResume, including the ad calls
     * that initViews makes, before the caller checks lastAdShowTime.
     */
    private static LogActivity log() throws Exception {
        LogActivity activity = TestKit.start(LogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Job 19: showAdsWithInterval (LogActivity.initViews) and showAdsOnce stamp lastAdShowTime only
    // outside the interval and never when blocked; banners stay empty when the SDK has no ad.
    @Test
    public void intervalAndOnceRules() throws Exception {
        ads(false);
        // A stamp of 0 is decades old, far outside the one-hour interval, so this first launch
        // must stamp the current time.
        AdActivity.lastAdShowTime = 0;
        LogActivity first = log();
        long stamped = AdActivity.lastAdShowTime;
        assertTrue(System.currentTimeMillis() - stamped < 60_000);
        assertEquals(0, ((ViewGroup) first.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(0, ((ViewGroup) first.findViewById(R.id.bannerView2)).getChildCount());

        // A stamp one second old is inside the hour, so the second launch has to leave it exactly
        // as it is.
        AdActivity.lastAdShowTime = stamped - 1000;
        log();
        assertEquals(stamped - 1000, AdActivity.lastAdShowTime);

        // showAdsOnce is private and takes a ViewGroup, so it is looked up by that signature and
        // invoked on the first activity.
        Method once = AdActivity.class.getDeclaredMethod("showAdsOnce", ViewGroup.class);
        once.setAccessible(true);
        once.invoke(first, first.findViewById(R.id.bannerView));
        assertEquals(stamped - 1000, AdActivity.lastAdShowTime);
        // A stamp of 5 ms after the epoch is outside the interval, so this call has to replace it
        // with the current time.
        AdActivity.lastAdShowTime = 5;
        once.invoke(first, first.findViewById(R.id.bannerView));
        assertTrue(AdActivity.lastAdShowTime > 5);

        // Even with a stamp of 0, which is outside the interval, blocked ads must leave the stamp
        // untouched.
        ads(true);
        AdActivity.lastAdShowTime = 0;
        log();
        assertEquals(0, AdActivity.lastAdShowTime);
    }

    // Job 19: a banner answer without ads, and no loader from the SDK, leave the container empty.
    @Test
    public void emptyBannerAnswerOrNoLoaderLeavesContainerEmpty() throws Exception {
        ads(false);
        LogActivity activity = log();
        ViewGroup banner = activity.findViewById(R.id.bannerView);
        AdManager manager = AdManager.getInstance().setActivity(activity);
        Field loader = AdManager.class.getDeclaredField("adNativeLoader");
        loader.setAccessible(true);
        // The private loader is swapped for one that answers every banner request at once with an
        // empty list.
        loader.set(manager, new TTAdNative() {
            @Override
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                listener.onNativeExpressAdLoad(new ArrayList<>());
            }
        });
        manager.showBannerAd(banner);
        // With no loader at all, both the banner call and the native express call must return
        // without adding anything to the container.
        loader.set(manager, null);
        manager.showBannerAd(banner);
        manager.showNativeExpressAd(banner);
        assertEquals(0, banner.getChildCount());
    }

    private static void tapShortcut(MainActivity main, int position) {
        RecyclerView funList = main.findViewById(R.id.funList);
        // findViewHolderForAdapterPosition gives null for an item that has not been laid out, so
        // callers first wait until the list shows its items.
        funList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // Job 19: Page1's shortcut waits for the full-screen step, which always ends in onAdClosed:
    // the SDK fails the load, then a refused request posts at once, and blocked ads skip it.
    @Test
    public void fullScreenStepEndsInOnAdClosed() throws Exception {
        ads(false);
        AdActivity.fullScreenAdAllowed = true;
        // Screens of earlier tests stay subscribed and would take the close: a new default bus.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Setting the static field needs null as the target. EventBus.getDefault then builds a
        // fresh bus on its next call.
        bus.set(null, null);
        MainActivity main = TestKit.start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The app creates its screens on the main looper, so the test waits until all five
        // shortcut items are on screen before tapping any.
        TestKit.waitFor(() -> ((RecyclerView) main.findViewById(R.id.funList)).getChildCount() == 5);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.fl_feed)).getChildCount());

        tapShortcut(main, 0);
        assertEquals(Page1Fragment.class.getName(), AdActivity.pendingAdClassName);
        // The first tap uses up the allowance, so the tap at position 1 is refused and records no
        // pending class.
        assertFalse(AdActivity.fullScreenAdAllowed);
        assertStarted(main, "学习");

        tapShortcut(main, 1);
        assertNull(AdActivity.pendingAdClassName);
        assertStarted(main, "打架");

        ads(true);
        // This tap is checked with ads blocked, whatever the allowance is at that point.
        tapShortcut(main, 3);
        assertNull(AdActivity.pendingAdClassName);
        assertStarted(main, "认错");
    }

    private static void assertStarted(MainActivity main, String title) throws Exception {
        // next takes the intent off the shadow's queue of started activities. The checks therefore
        // have to follow the same order as the taps.
        Intent next = TestKit.next(main);
        assertEquals(SearchLateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(title, next.getStringExtra("title"));
    }

    // Job 21: hidden words (exact, contained, clean) and randomInt's bounds.
    @Test
    public void hiddenKeyAndRandomInt() {
        assertTrue(ResourceUtils.containsHiddenKey("赌博"));
        assertTrue(ResourceUtils.containsHiddenKey("他因为毒品被抓"));
        assertFalse(ResourceUtils.containsHiddenKey("上课迟到了"));

        // In 300 draws, the chance that a given value never appears is (2/3)^300. Seeing exactly
        // {3, 4, 5} shows that 3 is included and 6 is excluded.
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            seen.add(ResourceUtils.randomInt(3, 6));
        }
        assertEquals(new HashSet<>(Arrays.asList(3, 4, 5)), seen);
    }

    // Job 21: spanCount 3, spacing 30 → left/right 0/20, 10/10, 20/0; a top gap after row one.
    @Test
    public void gridSpacingOffsets() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 3));
        rv.setAdapter(new FunAdapter(Collections.nCopies(6, R.mipmap.main_fun01)));
        // Exact specs of 300 by 2000 give room for all six items, so getChildAt(i) matches adapter
        // position i.
        rv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 300, 2000);
        // With spanCount 3 and spacing 30, the expected values fit left = column × 30 / 3 and
        // right = 30 − (column + 1) × 30 / 3. For column 1 that gives 10 and 10. The 40 is the top
        // gap that every item after the first row gets.
        GridSpacingDecoration decoration = new GridSpacingDecoration(3, 40, 30);
        int[][] expected = {{0, 0, 20}, {0, 10, 10}, {0, 20, 0}, {40, 0, 20}, {40, 10, 10}, {40, 20, 0}};
        assertEquals(6, rv.getChildCount());
        for (int i = 0; i < 6; i++) {
            Rect rect = new Rect();
            decoration.getItemOffsets(rect, rv.getChildAt(i), rv, new RecyclerView.State());
            assertEquals("item " + i, new Rect(expected[i][1], expected[i][0], expected[i][2], 0), rect);
        }
    }

    // Job 21: channel vivo → id 9 and not huawei, so getCodeId gives the default code id; the
    // notice switch stores its value and hands the SDK the matching personal-ads data.
    @Test
    public void channelCodeIdAndNoticeSwitch() {
        assertEquals(Integer.valueOf(9), ChannelIdConfig.getValue());
        assertFalse(AdConfig.isHuawei());
        AdConfig.setDefaultCodeId("code-42");
        assertEquals("code-42", AdConfig.getCodeId());

        AdSdkManager.setNoticeOpen(false);
        assertFalse(AdSdkManager.isNoticeOpen());
        // With the notice switch off, the personal ads entry carries "0"; with it on, it carries
        // "1".
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.config.data);
        AdSdkManager.setNoticeOpen(true);
        assertTrue(AdSdkManager.isNoticeOpen());
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", TTAdSdk.config.data);
    }
}
