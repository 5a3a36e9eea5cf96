/*
 * Binds the five views of Page2Fragment, including the search box and its button, by resource id
 * into its fields.
 */
package pelsaren.review.generator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import shgjx.hkaj.comg.R;

public class Page2Fragment_ViewBinding implements Unbinder {
  public Page2Fragment_ViewBinding(Page2Fragment target, View source) {
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.funList = Utils.findRequiredViewAsType(source, R.id.funList, "field 'funList'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The search field must be an EditText and the button a QMUIAlphaImageButton. A missing id or
    // a view of another type fails the lookup, and the message names the field.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
