/*
 * Looks up the recent-orders list, its swipe-refresh wrapper and the parent layout in the inflated
 * view, and stores them in the fragment's fields. Each lookup is required and type-checked, so a
 * layout missing one of these ids fails at bind time. unbind clears the three fields and throws if
 * called a second time.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class OrderRecentsFragment_ViewBinding implements Unbinder {
  private OrderRecentsFragment target;

  public OrderRecentsFragment_ViewBinding(OrderRecentsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderRecentsFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail fast instead of touching a released
    // fragment.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.parent = null;

  }
}
