/*
 * Binds Page4Fragment's list and top bar by resource id into its fields.
 */
package pelsaren.review.generator.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shgjx.hkaj.comg.R;

public class Page4Fragment_ViewBinding implements Unbinder {
  public Page4Fragment_ViewBinding(Page4Fragment target, View source) {
    // A missing id or a view of another type fails the lookup, with the field name in the message.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
