/*
 * Stores the application instance in a static field at startup, then sets up networking and
 * LitePal, so static helpers can reach a Context through getContext.
 */
package pelsaren.review.generator;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import pelsaren.review.generator.util.NetworkInitializer;

/**
 * The application; keeps its context for the static helpers.
 */
public class App extends Application {
    private static Context context;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        NetworkInitializer.initNetwork(this);
        LitePal.initialize(this);
    }
}
