/*
 * Wires MineFragment to its layout. Four fields are looked up by id, and seven views get click
 * listeners that all forward to viewClick, which tells them apart by view id. qib_user_notice is
 * both a field and a click source, so it is found once and then cast separately. Each listener is
 * a DebouncingOnClickListener, which guards against rapid repeat clicks so a double tap does not
 * act twice.
 */
package pelsaren.review.generator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shgjx.hkaj.comg.R;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment_ViewBinding(MineFragment target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // The description names both the field and the method, so a missing view reports both uses
        // in the exception.
        View source = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(source, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // Debouncing matters most here: a double tap on the toggle would otherwise flip the ad
        // flag twice and land back where it started.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        target.clAdvice = Utils.findRequiredViewAsType(view, R.id.cl_advice, "field 'clAdvice'", ConstraintLayout.class);
        target.etDes = Utils.findRequiredViewAsType(view, R.id.et_des, "field 'etDes'", EditText.class);
        View source2 = Utils.findRequiredView(view, R.id.qib_advice, "method 'viewClick'");
        source2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });

        View source3 = Utils.findRequiredView(view, R.id.qib_private, "method 'viewClick'");
        source3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });

        View source4 = Utils.findRequiredView(view, R.id.qib_user, "method 'viewClick'");
        source4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        // Each bound id must match a case in viewClick's switch; an id with no case reaches it and
        // has no effect.
        View source7 = Utils.findRequiredView(view, R.id.tv_icp, "method 'viewClick'");
        source7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });

        View source5 = Utils.findRequiredView(view, R.id.qib_close, "method 'viewClick'");
        source5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });


        View source6 = Utils.findRequiredView(view, R.id.qib_submit, "method 'viewClick'");
        source6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
