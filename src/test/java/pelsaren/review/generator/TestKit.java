/*
 * Helpers shared by the Robolectric tests. serverUp and serverDown switch the api.baseUrl system
 * property between a config server that is started once and a closed port. waitFor drives the main
 * looper between short real sleeps, so work on both the main thread and other threads can finish.
 * next uses waitFor to take the next started activity. find and click look for a view by its text.
 */
package pelsaren.review.generator;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import configapi.ConfigApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the config API stand-in, the main looper, taps by text. */
public final class TestKit {
    /**
     * Kept for all tests in the JVM, so the server is started only once and is never stopped here.
     */
    private static ConfigApiServer server;

    /** Starts the config API stand-in once and points the app's requests at it. */
    public static void serverUp() throws Exception {
        if (server == null) {
            server = ConfigApiServer.start();
        }
        System.setProperty("api.baseUrl", server.baseUrl());
    }

    /** Points the app's requests at a closed port: the server is down. */
    public static void serverDown() {
        System.setProperty("api.baseUrl", "http://127.0.0.1:9/m/");
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, and lets other threads work, until the condition holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 150 rounds, each of 20 ms real sleep and 100 ms of looper time: about 3 s real and
        // 15 s looper in all before the test fails.
        for (int i = 0; i < 150; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        fail("timed out");
    }

    /** Waits for the next activity that the given one starts. */
    public static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // A lambda cannot assign to a local variable, so a one-element array holds the result.
        // getNextStartedActivity removes the intent from the queue, so the intent is kept at the
        // moment it is found.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The first view under root that shows the text, or null. */
    public static View find(View root, String text) {
        // contentEquals compares characters, so styled text such as a Spanned still matches plain
        // text. The search is depth-first and checks root before its children.
        View found = root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? root : null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = find(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    /** Taps the first view under root that shows the text. */
    public static boolean click(View root, String text) {
        View view = find(root, text);
        // Returns false when no view matches, or when performClick finds no click listener.
        return view != null && view.performClick();
    }
}
