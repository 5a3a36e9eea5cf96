package pelsaren.review.generator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shgjx.hkaj.comg.R;

/**
 * Wires the same seven ids that MineFragment.viewClick handles. Every listener passes the clicked
 * view along, so viewClick tells them apart by id.
 */
public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment_ViewBinding(MineFragment mineFragment, View view) {
        MineFragment target=mineFragment;
        target.topBar = c_2.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // qib_user_notice is both a field and a click source, so the view is looked up once and
        // used for both.
        View source = c_2.b(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = c_2.a(source, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        source.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
        // These two are fields only and get no listener.
        target.clAdvice = c_2.c(view, R.id.cl_advice, "field 'clAdvice'", ConstraintLayout.class);
        target.etDes = c_2.c(view, R.id.et_des, "field 'etDes'", EditText.class);
        View source2 = c_2.b(view, R.id.qib_advice, "method 'viewClick'");
        source2.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });

        View source3 = c_2.b(view, R.id.qib_private, "method 'viewClick'");
        source3.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });

        View source4 = c_2.b(view, R.id.qib_user, "method 'viewClick'");
        source4.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
        // A new clickable id needs a block like this one and a case in viewClick.
        View source7 = c_2.b(view, R.id.tv_icp, "method 'viewClick'");
        source7.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });

        View source5 = c_2.b(view, R.id.qib_close, "method 'viewClick'");
        source5.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });


        View source6 = c_2.b(view, R.id.qib_submit, "method 'viewClick'");
        source6.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
    }
}
