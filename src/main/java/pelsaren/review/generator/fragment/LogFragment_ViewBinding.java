/*
 * Looks up the four views LogFragment uses by id and assigns them to its fields;
 * findRequiredViewAsType throws an exception naming the field if a view is absent or of another
 * type.
 */
package pelsaren.review.generator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import shgjx.hkaj.comg.R;

public class LogFragment_ViewBinding implements Unbinder {
    public LogFragment_ViewBinding(LogFragment logFragment, View view) {
        logFragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        logFragment.etDes = Utils.findRequiredViewAsType(view, R.id.et_des, "field 'etDes'", EditText.class);
        logFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        logFragment.qibSave = Utils.findRequiredViewAsType(view, R.id.qib_save, "field 'qibSave'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
