/*
 * Shows a feedback form with two text fields in an activity built on AdActivity. initViews sets a
 * black title and a back button that closes the screen. The submit button is wired by the view
 * binding to onViewClick, which checks the input and then either warns or confirms and finishes.
 */
package pelsaren.review.generator.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.ad.AdActivity;

public class AdviceActivity extends AdActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.etContent2)
    EditText etContent2;


    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.icon_black_back, R.id.top_bar_left_image)
                .setOnClickListener(v -> onBackClick(v));
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            String s = etContent.getText().toString();
            String s2 = etContent2.getText().toString();

            // Submission is refused only when both fields are blank after trimming. Text in either
            // one is enough, so "  " plus "a" passes.
            if (s.trim().isEmpty() && s2.trim().isEmpty()) {
                Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

}
