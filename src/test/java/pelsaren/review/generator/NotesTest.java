/*
 * Tests notes: the notes tab's list with quick add, delete and open, and LogActivity creating and
 * updating notes. Notes are written with note and read back with notes, so each check compares the
 * screen with the LitePal database. Dialogs are found through ShadowDialog, and shown and
 * noDialogShowing are polled because dialogs and saves settle asynchronously.
 */
package pelsaren.review.generator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pelsaren.review.generator.activity.LogActivity;
import pelsaren.review.generator.ad.AdConfig;
import pelsaren.review.generator.adapter.LogAdapter;
import pelsaren.review.generator.base.BaseActivity;
import pelsaren.review.generator.entity.LogModel;
import pelsaren.review.generator.fragment.LogFragment;
import shgjx.hkaj.comg.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pelsaren.review.generator.TestKit.*;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Before
    public void noAds() {
        AdConfig.adBlocked = true;
    }

    /**
     * The later of two saved notes is listed first. An empty quick save shows a tip and adds
     * nothing; a filled one inserts at the top and clears the input. A long press deletes after
     * confirmation, and a tap opens LogActivity with that note.
     */
    @Test
    public void notesList() throws Exception {
        // Saved before the activity starts, so both are in the database when the tab first reads
        // it.
        note("", "旧的一条");
        note("", "新的一条");
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.tabs), "笔记");
        View page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            page = f instanceof LogFragment ? f.getView() : page;
        }
        RecyclerView rv = page.findViewById(R.id.rv);
        LogAdapter adapter = (LogAdapter) rv.getAdapter();
        EditText des = page.findViewById(R.id.et_des);
        assertEquals("新的一条", adapter.getItem(0).getContent());

        page.findViewById(R.id.qib_save).performClick();
        waitFor(() -> shown("请输入内容"));
        // Clicked again while the tip is still up; afterwards no dialog may stay open and the
        // count is still 2.
        page.findViewById(R.id.qib_save).performClick();
        waitFor(NotesTest::noDialogShowing);
        assertEquals(2, adapter.getData().size());
        des.setText("今天上课迟到了");
        page.findViewById(R.id.qib_save).performClick();
        waitFor(() -> adapter.getData().size() == 3);
        assertEquals("今天上课迟到了", adapter.getItem(0).getContent());
        assertEquals("", des.getText().toString());

        // After the quick add the list is 今天上课迟到了, 新的一条, 旧的一条, so position 2 is the oldest note.
        waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        rv.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        waitFor(() -> shown("确定要删除吗？"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitFor(() -> adapter.getData().size() == 2);
        // The delete reached the database, not only the adapter.
        assertEquals(2, notes().size());

        // After the delete, position 1 holds 新的一条.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("新的一条", ((LogModel) next.getSerializableExtra("model")).getContent());
    }

    /**
     * With no model, an empty save only shows a toast. This title and content are refused with the
     * sensitive-word dialog. The loading dialog survives two shows, a picked image replaces the
     * add icon, and a valid save stores title, content and image URI, then finishes.
     */
    @Test
    public void newNote() throws Exception {
        LogActivity log = start(LogActivity.class, editor());
        EditText title = log.findViewById(R.id.title);
        EditText content = log.findViewById(R.id.content);
        save(log);
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        title.setText("我的赌博检讨");
        content.setText("以后不再犯");
        save(log);
        waitFor(() -> shown("输入有误,敏感词汇"));
        // The refusal wrote nothing and kept the editor open.
        assertTrue(notes().isEmpty() && !log.isFinishing());
        // Saving again while the dialog is up must leave no dialog showing afterwards.
        save(log);
        waitFor(NotesTest::noDialogShowing);
        // Both loading methods are private to BaseActivity, so reflection calls them; two shows
        // and one dismiss must leave nothing open.
        Method loading = BaseActivity.class.getDeclaredMethod("showLoadingDialog", String.class);
        loading.setAccessible(true);
        loading.invoke(log, "加载中...");
        loading.invoke(log, "加载中...");
        Method dismiss = BaseActivity.class.getDeclaredMethod("dismissLoadingDialog");
        dismiss.setAccessible(true);
        dismiss.invoke(log);
        assertTrue(noDialogShowing());

        ImageView add = log.findViewById(R.id.add);
        Drawable before = add.getDrawable();
        add.performClick();
        // The add button starts an activity for result; the test answers it with a file URI, as
        // the picker would.
        Intent pick = shadowOf(log).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("pick", ".png");
        // A real 8 by 8 PNG, so the picked file holds a readable image.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(log).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> add.getDrawable() != null && add.getDrawable() != before);

        title.setText("检讨");
        content.setText("以后按时到校");
        save(log);
        assertTrue(log.isFinishing());
        LogModel saved = notes().get(0);
        // Title and content are joined only to check both in one assertion.
        assertEquals("检讨以后按时到校", saved.getTitle() + saved.getContent());
        // The image is stored as the file URI string.
        assertEquals(Uri.fromFile(file).toString(), saved.getImg());
    }

    /**
     * Opening LogActivity with a saved model fills both fields, and saving updates that row rather
     * than inserting one, so the count stays 1.
     */
    @Test
    public void editedNoteIsUpdated() {
        LogActivity log = start(LogActivity.class, editor().putExtra("model", note("旧标题", "旧内容")));
        EditText content = log.findViewById(R.id.content);
        assertEquals("旧标题旧内容", ((EditText) log.findViewById(R.id.title)).getText().toString() + content.getText());
        content.setText("新内容");
        save(log);
        assertTrue(log.isFinishing());
        assertEquals(1, notes().size());
        assertEquals("旧标题新内容", notes().get(0).getTitle() + notes().get(0).getContent());
    }

    /**
     * Saves through LitePal and returns the note with its id set; title may be empty.
     */
    private static LogModel note(String title, String content) {
        LogModel model = new LogModel();
        model.setTitle(title);
        model.setContent(content);
        model.save();
        return model;
    }

    private static Intent editor() {
        return new Intent(RuntimeEnvironment.getApplication(), LogActivity.class);
    }

    /**
     * Highest id first.
     */
    private static List<LogModel> notes() {
        return LitePal.order("id desc").find(LogModel.class);
    }

    private static void save(Activity log) {
        // Clicks the top-bar view labelled 保存.
        find(log.findViewById(R.id.topBar), "保存").performClick();
    }

    /** A tip shown twice, or a loading dialog, leaves no dialog open once it is closed. */
    private static boolean noDialogShowing() {
        // Also true when no dialog was ever shown.
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    private static boolean shown(String text) {
        // The latest dialog is showing and contains a view with the text.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }
}
