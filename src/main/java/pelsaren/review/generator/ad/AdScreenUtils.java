/*
 * Reads the display metrics of a context: screen sizes in pixels, and the width or a given height
 * converted to dp by dividing by density.
 */
package pelsaren.review.generator.ad;

import android.content.Context;

/**
 * Screen sizes for ad slots: the screen in px, the express view in dp.
 */
public class AdScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        // For example, 1080 px at density 3.0 gives 360 dp.
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    public static float getExpressHeight(Context context, int heightPx) {
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
