/*
 * Base for the app's fragments. onCreateView inflates getLayoutId, binds it with ButterKnife and
 * calls initViews. onViewCreated calls lazyLoad only the first time this instance creates a view.
 * Like the activity base, it keeps one failure tip dialog that closes itself after a second, sends
 * request code 1025 to onSystemPermissionBack, and on destroy unregisters from EventBus and
 * cancels its dialogs.
 */
package pelsaren.review.generator.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment.
 */
public abstract class BaseFragment extends QMUIFragment {
    protected Context context;
    protected FragmentActivity activity;

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;
    /**
     * Cleared after the first onViewCreated, so when the view is created again lazyLoad does not
     * run a second time.
     */
    private boolean firstShow = true;

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void lazyLoad() {
    }

    @Override
    protected View onCreateView() {
        // activity and context are refreshed each time the view is created, before initViews can
        // use them.
        activity = getActivity();
        context = getContext();
        // No parent is passed, so the view is not attached here; the caller adds it.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (firstShow) {
            lazyLoad();
            firstShow = false;
        }
    }

    protected void showTipDialog(View view, String str) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(str);
        tipDialog = builder.create();
        tipDialog.show();
        // Same one-second self-dismiss as in the activity base, posted on the given view.
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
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
