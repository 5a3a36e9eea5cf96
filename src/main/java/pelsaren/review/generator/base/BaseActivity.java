/*
 * Base for the app's screens. onCreate sets the status bar mode and the enter animation, then
 * calls initBeforeContent, inflates getLayoutId, binds views with ButterKnife and calls initViews,
 * in that order. It holds at most one loading dialog and one failure tip dialog, and each new one
 * replaces the one before. onDestroy cancels both dialogs and unregisters the activity from the
 * default EventBus if it is registered. Back presses go through handleBackPress, finish plays the
 * back animation, and a result with request code 1025 calls onSystemPermissionBack.
 */
package pelsaren.review.generator.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import shgjx.hkaj.comg.R;

/**
 * Base activity.
 */
public abstract class BaseActivity extends b {
    /**
     * Both fields point to this instance once onCreate has run and are null before that.
     */
    protected BaseActivity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Subclasses return false to get a dark status bar instead.
     */
    protected boolean isStatusBarLightMode() {
        return true;
    }

    /**
     * Runs before setContentView, for setup that has to happen before the layout is inflated.
     */
    protected void initBeforeContent() {
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void showTipDialog(View view, String str) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(str);
        tipDialog = builder.create();
        tipDialog.show();
        // The tip closes itself one second later through the given view's message queue; if a
        // newer tip replaced it in the meantime, the newer one is the one closed.
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }

    protected void showLoadingDialog(String str) {
        // Each call closes the dialog shown before and keeps the new one in loadingDialog, which
        // is the one dismissLoadingDialog closes.
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(str);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * The back key; the activity's own back unless a subclass overrides it.
     */
    protected void handleBackPress() {
        super.onBackPressed();
    }

    /**
     * Hook for a screen's own back button; does nothing here.
     */
    protected void handleBack() {
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the back animation takes the place of the default exit
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 leads to onSystemPermissionBack; other results go to super and
        // nothing more.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isStatusBarLightMode()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        initBeforeContent();
        // The order matters: ButterKnife.bind needs the content view to exist, and initViews
        // relies on the views it binds.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Subclasses may register with EventBus, and unregistering here keeps the bus from holding
        // on to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
