/*
 * Shows saved log entries newest first and lets the user add, open or delete them. Adding and
 * opening both go through a full-screen ad. Tapping save sets addMode and tapping an item sets
 * editingLog, then each calls showFullScreenAd. When onAdClosed fires, saveLog acts on whichever
 * was set and clears both. Long-pressing asks for confirmation before removing an entry from the
 * database and the adapter.
 */
package pelsaren.review.generator.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.litepal.LitePal;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.activity.LogActivity;
import pelsaren.review.generator.ad.AdFragment;
import pelsaren.review.generator.adapter.LogAdapter;
import pelsaren.review.generator.entity.LogModel;

public class LogFragment extends AdFragment {

    /**
     * -1 means no pending save; onSaveClick sets 1, and saveLog resets it to -1 afterwards.
     */
    private int addMode = -1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_save)
    QMUIAlphaImageButton qibSave;
    private LogAdapter adapter;

    private List<LogModel> logList;

    /**
     * Item picked by a click, opened only once the ad closes; saveLog clears it in every case.
     */
    private LogModel editingLog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log;
    }

    @Override
    protected void initViews() {
        showAdBanner(flFeed);
        qibSave.setOnClickListener(this::onSaveClick);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LogAdapter();
        rv.setAdapter(adapter);

        //itemclick
        adapter.setOnItemClickListener(this::onLogItemClick);
        //item longclick
        adapter.setOnItemLongClickListener(this::showDeleteDialog);
        adapter.setEmptyView(R.layout.empty_view);
        loadLogs();
    }

    private boolean showDeleteDialog(BaseQuickAdapter adapter,
                                     View view, int pos) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setMessage("确定要删除吗？");
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
            deleteLog(pos, dialog, index);
        });
        builder.show();
        // Returning true consumes the long press so it is not also handled as a normal click.
        return true;
    }

    private void loadLogs() {
        // Orders by id descending so the highest id comes first, then replaces the adapter's data
        // with the result.
        logList = LitePal.order("id desc").find(LogModel.class);
        adapter.setList(logList);
    }

    @Override
    protected void onAdClosed() {
        // Posting defers saveLog to a later pass of the UI thread queue, after the ad's close
        // callback has returned.
        flFeed.post(this::saveLog);
    }

    //保存log
    private void saveLog() {
        // A pending save wins: if addMode and editingLog are both set, the text is saved and the
        // chosen item is not opened.
        if (addMode != -1) {
            String des = etDes.getText().toString().trim();
            // Text is trimmed first, so input of only spaces counts as empty and shows the prompt;
            // addMode is still reset below, so the user must tap save again.
            if (!TextUtils.isEmpty(des) && des.length() > 0) {
                LogModel logModel = new LogModel();
                logModel.setContent(des);
                logModel.save();
                etDes.setText("");
                loadLogs();
            } else {
                showTipDialog(flFeed, "请输入内容");
            }
        } else {
            if (editingLog != null) {
                LogActivity.start(context, editingLog);
            }
        }
        editingLog = null;
        addMode = -1;
    }

    private void onSaveClick(View v) {
        addMode = 1;
        showFullScreenAd();
    }

    private void onLogItemClick(BaseQuickAdapter adapter, View view, int pos) {
        editingLog = this.adapter.getItem(pos);
        showFullScreenAd();
    }

    private void deleteLog(int pos, QMUIDialog dialog, int index) {
        // Deletes by the item's database id, then removes the same adapter position so the list
        // updates without a reload.
        LitePal.delete(LogModel.class, this.adapter.getItem(pos).getId());
        this.adapter.removeAt(pos);

        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes made while another screen was in front appear on
        // return.
        loadLogs();
    }
}
