/*
 * Walks the app's launch chain the way a device would. It starts the launcher activity from the
 * manifest, then each activity that the previous one starts, until nothing new starts. For each
 * screen it prints the class and title and saves the window as a PNG. A showing dialog is drawn
 * centred over the window and then accepted by tapping 同意, which lets the chain go on. idle mixes
 * real sleep with looper time, so HTTP replies on other threads can arrive.
 */
package pelsaren.review.generator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android does, from the manifest's launcher, with the config
 * API stand-in on this machine; accepts the consent dialog, follows each activity the app starts,
 * saves a PNG of each screen under target/screens and prints its activity and title.
 * Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestKit.serverUp();
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop ends when the wait below sees no started activity after 200 rounds. That is
        // about 20 s of looper time and 10 s of real sleep.
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Gives replies and delayed posts a second to arrive, so the screenshot shows the
            // screen once it has settled.
            idle(1000);
            String name = activity.getClass().getSimpleName();
            System.out.println("screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may belong to an earlier screen, so it is only used while it is
            // still showing.
            View over = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            save(activity.getWindow().getDecorView(), over, name);
            if (over != null) {
                TestKit.click(over, "同意");
            }
            // Reset before the wait, so a screen that starts nothing ends the walk.
            intent = null;
            for (int i = 0; i < 200 && intent == null; i++) {
                idle(100);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void idle(long ms) throws InterruptedException {
        // Sleeping for half the time in real time lets network threads make progress. The looper
        // is then advanced by the full time, so any delayed post due within it runs.
        Thread.sleep(ms / 2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Draws the window, and a dialog's window centred over it, into target/screens/NAME.png. */
    private static void save(View view, View dialog, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (dialog != null) {
            canvas.drawColor(0x99000000);
            // The offsets centre the dialog. For example, a 1080-wide window with a 900-wide
            // dialog shifts the canvas by (1080 − 900) / 2 = 90.
            canvas.translate((view.getWidth() - dialog.getWidth()) / 2f, (view.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
