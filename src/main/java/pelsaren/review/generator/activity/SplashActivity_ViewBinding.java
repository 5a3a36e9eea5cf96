/*
 * Binds the splash container from the inflated layout into SplashActivity's field.
 * findRequiredViewAsType throws when that id is missing or has the wrong type, and unbind releases
 * nothing.
 */
package pelsaren.review.generator.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shgjx.hkaj.comg.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
