/*
 * Binding for CheckInHomeFragment: the constructor fills each bound field by looking up its id in
 * the source view, and unbind clears them again.
 */
package com.seltatix.apps.nomnomstock.views.checkin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.seltatix.apps.nomnomstock.R;

public class CheckInHomeFragment_ViewBinding implements Unbinder {
  private CheckInHomeFragment target;

  public CheckInHomeFragment_ViewBinding(CheckInHomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws when an id is missing, naming the field in the message, so a layout
    // without any of these views fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.poorConnectionViewContainer = Utils.findRequiredView(source, R.id.poorConnectionViewContainer, "field 'poorConnectionViewContainer'");
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
  }

  @Override
  public void unbind() {
    CheckInHomeFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
    target.poorConnectionViewContainer = null;
    target.parent = null;
  }
}
