/*
 * Drives the reading screens under Robolectric: MainActivity's home and search tabs, the search,
 * category and detail activities. The tests check list contents, the intent each tap starts and
 * the HTML passed to the WebView. Lists fill asynchronously, so helpers poll through
 * TestKit.waitFor before reading an adapter, and tap waits until a row is laid out. Started
 * intents are taken one at a time through TestKit.next, so each tap that opens a screen is paired
 * with one read.
 */
package pelsaren.review.generator;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import pelsaren.review.generator.activity.DbDetailActivity;
import pelsaren.review.generator.activity.DetailActivity;
import pelsaren.review.generator.activity.MoreActivity;
import pelsaren.review.generator.activity.SearchActivity;
import pelsaren.review.generator.activity.SearchLateActivity;
import pelsaren.review.generator.ad.AdConfig;
import pelsaren.review.generator.entity.ArticleModel;
import pelsaren.review.generator.entity.DataModel;
import pelsaren.review.generator.fragment.Page1Fragment;
import pelsaren.review.generator.fragment.Page2Fragment;
import shgjx.hkaj.comg.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Reading and searching: the home and search tabs, the lists they open and the detail pages. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Home tab: six rows whose titles all contain 学习成绩, five shortcuts that each open
     * SearchLateActivity with their label as title, and a row tap that starts exactly one
     * DbDetailActivity.
     */
    @Test
    public void page1ShortcutsAndListOpenTheirPages() throws Exception {
        // Set before the activity starts, so no ad code runs during the test.
        AdConfig.adBlocked = true;
        MainActivity main = TestKit.start(MainActivity.class, null);
        View page = fragment(main, Page1Fragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv);
        List<DataModel> rows = rows(rv, 6);
        for (DataModel row : rows) {
            assertTrue(row.getTitle(), row.getTitle().contains("学习成绩"));
        }

        // Shortcut i must carry titles[i], so this order has to follow the icon order in funList.
        String[] titles = {"学习", "打架", "迟到", "认错", "失职"};
        for (int i = 0; i < titles.length; i++) {
            tap(page.findViewById(R.id.funList), i);
            Intent next = TestKit.next(main);
            assertEquals(SearchLateActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("title"));
        }

        tap(rv, 1);
        assertOpensDetail(main, rows.get(1));
        // The row tap started nothing beyond the one detail screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void page2CategoriesGridAndSearch() throws Exception {
        AdConfig.adBlocked = true;
        MainActivity main = TestKit.start(MainActivity.class, null);
        // Page2Fragment is only added on first use, so it exists only after this click.
        TestKit.click(main.findViewById(R.id.tabs), "搜索");
        View page = fragment(main, Page2Fragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv);
        // rows 10 to 69 of the newest-first table of 75: ids 65 down to 6
        List<DataModel> rows = rows(rv, 60);
        // The first and last rows pin both ends of the 60-row window.
        assertEquals("关于破坏公物的检讨（散文随笔）", rows.get(0).getTitle());
        assertEquals("关于作业未交的检讨（抒情）", rows.get(59).getTitle());
        // the lists of both pages are read, and each read closes its database
        assertEquals(0, openDatabaseFiles());

        // Category shortcuts pass their index as the int extra type, 0 to 4, the same values
        // moreListsTheTypesCategory starts MoreActivity with.
        for (int type = 0; type < 5; type++) {
            tap(page.findViewById(R.id.funList), type);
            Intent next = TestKit.next(main);
            assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(type, next.getIntExtra("type", -1));
        }
        tap(rv, 2);
        assertOpensDetail(main, rows.get(2));

        // an empty keyword only shows the tip
        page.findViewById(R.id.qib_search).performClick();
        // The toast shows up asynchronously, so it is polled. No activity may start for an empty
        // keyword.
        TestKit.waitFor(() -> "未输入关键词".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        ((EditText) page.findViewById(R.id.search)).setText("逃课");
        page.findViewById(R.id.qib_search).performClick();
        Intent next = TestKit.next(main);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("逃课", next.getStringExtra("title"));
    }

    /**
     * A matching keyword lists five rows that contain it and opens the detail page of a row. A
     * keyword without matches leaves the adapter empty with its empty view showing 暂无数据.
     */
    @Test
    public void searchListsMatchingRowsOrTheEmptyView() throws Exception {
        // The title is suffixed with 搜索结果 here, unlike SearchLateActivity, which shows the keyword
        // alone.
        SearchActivity search = TestKit.start(SearchActivity.class, titled(SearchActivity.class, "逃课"));
        assertEquals("逃课搜索结果", title(search));
        RecyclerView rv = search.findViewById(R.id.rv1);
        List<DataModel> rows = rows(rv, 5);
        for (DataModel row : rows) {
            assertTrue(row.getTitle(), row.getTitle().contains("逃课"));
        }
        tap(rv, 4);
        assertOpensDetail(search, rows.get(4));

        SearchActivity none = TestKit.start(SearchActivity.class, titled(SearchActivity.class, "游泳"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) none.findViewById(R.id.rv1)).getAdapter();
        // rows cannot be used, since it waits for a non-empty list; running the looper lets the
        // empty result arrive.
        idle();
        assertTrue(adapter.getData().isEmpty() && adapter.hasEmptyView());
        assertEquals("暂无数据", ((TextView) adapter.getEmptyLayout().getChildAt(0)).getText().toString());
    }

    /**
     * Six rows for 打架, each containing it; a keyword with no match leaves the list empty, with no
     * empty-view check here.
     */
    @Test
    public void searchLateListsMatchingLetters() throws Exception {
        SearchLateActivity late = TestKit.start(SearchLateActivity.class, titled(SearchLateActivity.class, "打架"));
        assertEquals("打架", title(late));
        RecyclerView rv = late.findViewById(R.id.rv1);
        List<DataModel> rows = rows(rv, 6);
        for (DataModel row : rows) {
            assertTrue(row.getTitle(), row.getTitle().contains("打架"));
        }
        tap(rv, 0);
        assertOpensDetail(late, rows.get(0));

        SearchLateActivity none = TestKit.start(SearchLateActivity.class, titled(SearchLateActivity.class, "游泳"));
        idle();
        assertTrue(data(none.findViewById(R.id.rv1)).isEmpty());
    }

    /**
     * Types 0 to 4 each set a fixed title and list 15 rows whose titles end with their category in
     * full-width brackets, for example （抒情） for type 0. Only type 3 is tapped, which covers the
     * row-to-detail path once.
     */
    @Test
    public void moreListsTheTypesCategory() throws Exception {
        String[] titles = {"记叙文", "说明文", "议论文", "应用文", "散文"};
        String[] categories = {"抒情", "爱情散文", "名家散文", "优美散文", "散文随笔"};
        for (int type = 0; type < 5; type++) {
            MoreActivity more = TestKit.start(MoreActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("type", type));
            RecyclerView rv = more.findViewById(R.id.rv1);
            List<DataModel> rows = rows(rv, 15);
            assertEquals(titles[type], title(more));
            for (DataModel row : rows) {
                assertTrue(row.getTitle(), row.getTitle().endsWith("（" + categories[type] + "）"));
            }
            if (type == 3) {
                tap(rv, 0);
                assertOpensDetail(more, rows.get(0));
            }
        }
        // an unknown type has no category: nothing is listed
        MoreActivity unknown = TestKit.start(MoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("type", 7));
        idle();
        assertTrue(data(unknown.findViewById(R.id.rv1)).isEmpty());
    }

    /**
     * Builds the intent through DbDetailActivity.start2 from a plain host activity, then starts
     * the detail screen from it. This covers both the extra that start2 writes and the page built
     * from it.
     */
    @Test
    public void dbDetailShowsTitleAndCleanedHtml() throws Exception {
        DataModel model = new DataModel();
        model.setTitle("上课说话的检讨");
        model.setContent("<p>检讨正文</p><img src=\"file:///android_asset/img/p1.png\" style=\"width:300px\">"
                + "<a href=\"https://example.com/more\">阅读更多</a>");
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        DbDetailActivity.start2(host, model);
        DbDetailActivity detail = TestKit.start(DbDetailActivity.class, TestKit.next(host));
        assertEquals("上课说话的检讨", title(detail));
        String html = loaded(detail);
        // The text and link label stay; the image's inline style gives way to width="100%", and no
        // style or href attribute is left.
        assertTrue(html, html.contains("检讨正文") && html.contains("width=\"100%\"") && html.contains("阅读更多"));
        assertFalse(html, html.contains("style") || html.contains("href"));
    }

    @Test
    public void detailShowsTheCleanedAssetOrAnEmptyPage() throws Exception {
        DetailActivity detail = TestKit.start(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                        .putExtra("model", ArticleModel.getData().get(0)));
        String html = loaded(detail);
        assertTrue(html, html.contains("上课说话的检讨书（1）") && html.contains("width=\"100%\"") && html.contains("原文链接"));
        assertFalse(html, html.contains("reply-read") || html.contains("展开阅读全文")
                || html.contains("style") || html.contains("href"));

        // a missing asset reads as empty text, which loads an empty page
        DetailActivity missing = TestKit.start(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                        .putExtra("model", new ArticleModel("", "无", "", "", "a1/none.txt")));
        // Jsoup wraps any input in html, head and body, so an empty body shows that only empty
        // text was loaded.
        assertEquals("", Jsoup.parse(loaded(missing)).body().html());
    }

    /**
     * Returns the first attached fragment of the given class; it fails if that tab was never
     * opened.
     */
    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static Intent titled(Class<?> type, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("title", title);
    }

    /**
     * Reads the title set on the QMUI top bar of an activity whose layout has R.id.topBar.
     */
    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString();
    }

    /**
     * The cast is unchecked because the adapter is only known with wildcard types.
     */
    @SuppressWarnings("unchecked")
    private static List<DataModel> data(RecyclerView rv) {
        return (List<DataModel>) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Waits until the list holds the given number of rows and returns them. */
    private static List<DataModel> rows(RecyclerView rv, int count) throws InterruptedException {
        // A list that stays empty never ends this wait; empty results are checked through idle
        // instead.
        TestKit.waitFor(() -> !data(rv).isEmpty());
        // Exactly count rows, so any change to the source data or page size fails here.
        assertEquals(count, data(rv).size());
        return data(rv);
    }

    /** Taps the laid-out item at the position. */
    private static void tap(RecyclerView rv, int position) throws InterruptedException {
        // A row can be in the adapter before layout places it; findViewByPosition stays null until
        // then.
        TestKit.waitFor(() -> rv.getLayoutManager().findViewByPosition(position) != null);
        // performClick returns true only when a click listener handled the click.
        assertTrue(rv.getLayoutManager().findViewByPosition(position).performClick());
    }

    private static void assertOpensDetail(Activity from, DataModel row) throws InterruptedException {
        // Takes one started intent, so each call pairs with one tap.
        Intent next = TestKit.next(from);
        assertEquals(DbDetailActivity.class.getName(), next.getComponent().getClassName());
        // Only the title is compared.
        assertEquals(row.getTitle(), ((DataModel) next.getSerializableExtra("model")).getTitle());
    }

    private static String loaded(Activity activity) throws InterruptedException {
        // Robolectric's shadow records loadDataWithBaseURL calls instead of rendering them; data
        // is the HTML string that was passed.
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView));
        TestKit.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    /** How many open files of this process are the copied comic.db. */
    private static long openDatabaseFiles() throws IOException {
        // Works only on Linux: each entry of /proc/self/fd is a symbolic link to the file that
        // descriptor holds open.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    // A descriptor can close between listing and reading, so a failed read counts
                    // as not open.
                    return Files.readSymbolicLink(fd).toString().endsWith("/comic.db");
                } catch (IOException e) {
                    return false;
                }
            }).count();
        }
    }

    private static void idle() {
        // The main looper is paused under Robolectric; this advances it one simulated second and
        // runs every task due by then, for results that no condition can await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
