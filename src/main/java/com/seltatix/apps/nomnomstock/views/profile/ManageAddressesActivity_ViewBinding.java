/*
 * Binds the address list screen's refresh layout and recycler view with ButterKnife. unbind nulls
 * both fields again and may run only once.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class ManageAddressesActivity_ViewBinding implements Unbinder {
  private ManageAddressesActivity target;

  public ManageAddressesActivity_ViewBinding(ManageAddressesActivity target, View source) {
    this.target = target;

    // ButterKnife.bind in onCreate runs this constructor, so both fields are set before
    // loadAddresses uses the refresh layout. A missing view, or one of another class, throws an
    // exception naming the field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManageAddressesActivity target = this.target;
    // A second unbind throws here before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
