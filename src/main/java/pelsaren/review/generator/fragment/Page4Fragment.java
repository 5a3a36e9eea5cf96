/*
 * Declares a fourth page whose top-bar text button opens a media picker limited to one item. The
 * picker launcher is registered in onAttach, and the button listener set in initViews uses it.
 */
package pelsaren.review.generator.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.ad.AdFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class Page4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page4;
    }

    @Override
    protected void initViews() {
        // The text button is given the id R.id.top_bar_right_image, and its listener builds fresh
        // picker options on each tap.
        topBar.addRightTextButton("选择", R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerMediaParameter pickOptions = new PickerMediaParameter();
                // Defaults are applied first and the count is set to 1 afterwards, so the picker
                // allows a single item.
                pickOptions.applyDefaults();
                pickOptions.setMaxCount(1);
                pickLauncher.launch(pickOptions);
            }
        });
    }

    @Override
    protected void onAdClosed() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering as the fragment attaches meets the rule that activity-result launchers be
        // registered before the fragment is created. The launcher therefore exists before the
        // button can be tapped.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
            result.getData();
        });
    }
}
