/*
 * Puts the privacy dialog in front of the splash screen. When the helper shows the dialog,
 * accepting opens SplashActivity and declining only closes this screen. When it shows nothing, the
 * splash screen opens at once.
 */
package pelsaren.review.generator.activity;

import android.content.Intent;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.base.BaseActivity;
import pelsaren.review.generator.view.PrivacyDialogHelper;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        // 未弹出对话框时直接进入启动页
        if (!PrivacyDialogHelper.showIfNeeded(this, new PrivacyDialogHelper.PrivacyDialogListener() {
            @Override
            public void onAccept() {
                startActivity(new Intent(context, SplashActivity.class));
                // Finishing keeps back navigation from the splash screen from landing on this
                // screen again.
                StartActivity.this.finish();
            }

            @Override
            public void onDecline() {
                StartActivity.this.finish();
            }
        })) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }

}
