/*
 * Looks up the top bar, web view and banner container of DbDetailActivity by id under source,
 * casts each to its field type and assigns it. A missing or mistyped view makes the lookup throw
 * instead of leaving a null field.
 */
package pelsaren.review.generator.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.view.ProgressWebView;

public class DbDetailActivity_ViewBinding implements Unbinder {
  public DbDetailActivity_ViewBinding(DbDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
