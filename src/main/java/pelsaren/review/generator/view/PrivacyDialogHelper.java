/*
 * Shows a modal consent dialog whose message carries two tappable spans that open PrivacyActivity
 * with type 0 or 1. Acceptance is stored as a boolean in the "privacy" shared preferences, and
 * showIfNeeded checks it first. Declining stores nothing, so the dialog comes back on the next
 * call. The caller learns the choice through PrivacyDialogListener.
 */
package pelsaren.review.generator.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import pelsaren.review.generator.activity.PrivacyActivity;

/**
 * The consent dialog for the privacy policy and the user agreement, shown until the user accepts
 * once.
 */
public class PrivacyDialogHelper {

    public interface PrivacyDialogListener {
        void onAccept();

        void onDecline();
    }

    /**
     * Returns false without showing anything once the user has accepted.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyDialogListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (sp.getBoolean("accepted", false)) {
            return false;
        }
        SpannableString text = new SpannableString("欢迎使用！请阅读并同意《隐私政策》和《用户协议》后开始使用。");
        link(activity, text, "《隐私政策》", 0);
        link(activity, text, "《用户协议》", 1);
        // Both ways of cancelling are turned off, so the dialog closes only through one of its two
        // actions, and each action calls the listener.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("隐私政策和用户协议")
                .setMessage(text)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    listener.onDecline();
                })
                .addAction("同意", (dialog, index) -> {
                    // apply writes to disk in the background, but the in-memory value changes at
                    // once, so the next showIfNeeded already sees it.
                    sp.edit().putBoolean("accepted", true).apply();
                    dialog.dismiss();
                    listener.onAccept();
                })
                .show();
        return true;
    }

    // Makes word a link that opens PrivacyActivity of the given type
    private static void link(Context context, SpannableString text, String word, int type) {
        // indexOf finds the first match; the word must appear in text, or start is -1 and setSpan
        // throws.
        int start = text.toString().indexOf(word);
        text.setSpan(new QMUITouchableSpan(0xFF1E88E5, 0xFF0D47A1, 0, 0x331E88E5) {
            @Override
            public void onSpanClick(View widget) {
                PrivacyActivity.start(context, type);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
