/*
 * Binds the three views of Page1Fragment by resource id into its fields.
 */
package pelsaren.review.generator.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shgjx.hkaj.comg.R;

public class Page1Fragment_ViewBinding implements Unbinder {
  public Page1Fragment_ViewBinding(Page1Fragment target, View source) {
    // Each lookup finds the view by id in source and casts it to the given class. If the view is
    // absent, it fails with the quoted field name in the message.
    target.funList = Utils.findRequiredViewAsType(source, R.id.funList, "field 'funList'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
