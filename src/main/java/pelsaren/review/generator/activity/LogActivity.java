/*
 * Edits a LogModel record stored with LitePal, or creates a new one when the Intent carries none.
 * initViews fills the form from the passed model, registers the image picker and shows the current
 * time. A tap on the image view launches the picker, and its result updates imagePath and the
 * preview. Saving is triggered from the right top-bar button: it reads both text fields into title
 * and content, validates them, then either updates the existing row by id or inserts a new row
 * before closing.
 */
package pelsaren.review.generator.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.n;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.litepal.LitePal;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.entity.LogModel;
import pelsaren.review.generator.util.ResourceUtils;

public class LogActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.title)
    EditText et_title;

    @BindView(R.id.content)
    EditText et_content;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * This is null for a new entry; when it is set, saveLog updates that row instead of inserting
     * one.
     */
    private LogModel model;
    private ActivityResultLauncher<PickerMediaParameter> imagePickerLauncher;
    /**
     * Holds the path of the chosen image, starting from the edited model's value. For a new entry
     * it stays null until an image is picked, and it is saved as it stands.
     */
    private String imagePath;
    private String title;
    private String content;

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveLog();
    }

    /**
     * Only when result.c() returns true does the first item's path replace imagePath and reload
     * the preview with Glide.
     */
    private void onImagePicked(n result) {
        if (result.c()) {
            imagePath = result.getData().get(0).h();
            Glide.with(activity).load(imagePath).into(add);
        }
    }

    private void onPickImageClick(View view) {
        PickerMediaParameter request = new PickerMediaParameter();
        request.k();
        imagePickerLauncher.launch(request);
    }

    private void saveLog() {
        title = et_title.getText().toString();
        content = et_content.getText().toString();

        // Reject input that contains blocked words
        if (ResourceUtils.containsHiddenKey(title) || ResourceUtils.containsHiddenKey(content)) {
            showTipDialog(topBar, "输入有误,敏感词汇");
            return;
        }

        // The blocked-word check runs first, and after it only the content must be non-blank, so
        // an empty title is accepted.
        if (content.trim().isEmpty()) {
            showToast("未输入内容");
            return;
        }

        Date date = new Date();

        // The update writes only content, title and img, so the row keeps its original date; a new
        // row gets the current time.
        if (model != null) {
            ContentValues values = new ContentValues();
            values.put("content", content);
            values.put("title", title);
            values.put("img", imagePath);
            LitePal.update(LogModel.class, values, model.getId());
        } else {
            LogModel item = new LogModel();
            item.setImg(imagePath);
            item.setDate(date);
            item.setTitle(title);
            item.setContent(content);
            item.save();
        }

        finish();
    }


    public static void start(Context context, LogModel model) {
        Intent intent = new Intent(context, LogActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("小说编辑");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        topBar.addRightTextButton("保存", R.id.top_bar_right_image)
                .setOnClickListener(v -> onSaveClick(v));
        model = (LogModel) getIntent().getSerializableExtra("model");
        if (model != null) {
            topBar.setTitle("修改");
            et_title.setText(model.getTitle());
            et_content.setText(model.getContent());
            imagePath = model.getImg();
            Glide.with(activity).load(imagePath).into(add);
        }


        // The launcher is registered before the click listener that uses it is attached, so
        // onPickImageClick always finds a launcher.
        imagePickerLauncher = registerForActivityResult(new PickerMediaContract(), result -> onImagePicked(result));
        add.setOnClickListener(v -> onPickImageClick(v));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss");
        String format = sdf.format(System.currentTimeMillis());
        time.setText(format);
        showAdsWithInterval(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }
}
