/*
 * Runs the profile tab: a feedback panel that slides in and out, links to the privacy and user
 * documents and an ICP page, and a switch for personalized ads. Every click arrives in viewClick,
 * which dispatches on the view id. The ad switch reads and writes AdSdkManager's stored flag. The
 * icon is set from that flag both when the views are built and on each toggle, so icon and flag
 * stay matched.
 */
package pelsaren.review.generator.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.activity.IcpActivity;
import pelsaren.review.generator.activity.PrivacyActivity;
import pelsaren.review.generator.ad.AdFragment;
import pelsaren.review.generator.ad.AdSdkManager;

public class MineFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;
    @BindView(R.id.et_des)
    EditText etDes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);
        // Picks the icon from the stored flag so the switch shows the saved state whenever the tab
        // is rebuilt.
        if (AdSdkManager.isNoticeOpen())
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        else
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
    }

    @OnClick({R.id.qib_advice,R.id.qib_private,R.id.qib_user,R.id.tv_icp,R.id.qib_close,R.id.qib_submit,R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice: {
                showAdvicePanel(clAdvice);
                break;
            }
            // Clears the draft before hiding, so reopening the panel starts empty.
            case R.id.qib_close: {
                etDes.setText("");
                hideAdvicePanel(clAdvice);
                break;
            }
            case R.id.qib_private: {
                // The int picks which document to show: 0 from the privacy button here, 1 from the
                // user button below.
                PrivacyActivity.start(activity,0);
                break;
            }
            case R.id.qib_user: {
                PrivacyActivity.start(activity,1);
                break;
            }
            case R.id.qib_user_notice: {
                //打开关闭个性化广告
                if (AdSdkManager.isNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setNoticeOpen(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setNoticeOpen(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            //跳转到icp页
             case R.id.tv_icp:{
                 Intent intent = new Intent(context,IcpActivity.class);
                 startActivity(intent);
                 break;
             }

            case R.id.qib_submit: {
                // The trimmed text is tested, so a draft of only spaces gets the prompt to write
                // more rather than the confirmation.
                if (etDes.getText().toString().trim().isEmpty()) {
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage("请多写几个字呗~");
                    builder.addAction("确定", (dialog, i) -> dialog.dismiss());
                    builder.show();
                } else {
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
                    // Hiding the panel and clearing the text happen only when the user confirms,
                    // so the draft stays in place under the dialog until then.
                    builder.addAction("确定", (dialog, i) -> onAdviceSubmitConfirmed(dialog, i));
                    builder.show();
                }
                break;
            }
        }
    }

    private void onAdviceSubmitConfirmed(QMUIDialog dialog, int which) {
        hideAdvicePanel(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    /**
     * 展示反馈面板
     */
    private void showAdvicePanel(final View clAdvice) {
        // Slides in from the bottom over 500 ms and marks the panel VISIBLE when the animation
        // ends.
        QMUIViewHelper.slideIn(clAdvice, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clAdvice.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    /**
     * 隐藏反馈面板
     */
    private void hideAdvicePanel(final View clAdvice) {
        // Slides out toward the bottom over 200 ms, faster than the 500 ms entry; nothing runs
        // when the animation ends.
        QMUIViewHelper.slideOut(clAdvice, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }

}
