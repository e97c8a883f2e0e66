/*
 * Binds the favorites fragment's list, pull-to-refresh layout and parent layout from a source view
 * by their resource ids, and nulls those fields again on unbind. findRequiredViewAsType fails at
 * bind time if an id is missing or its view has the wrong type.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class OrderFavoritesFragment_ViewBinding implements Unbinder {
  private OrderFavoritesFragment target;

  public OrderFavoritesFragment_ViewBinding(OrderFavoritesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderFavoritesFragment target = this.target;
    // unbind is one-shot: the target is cleared first, so a second call throws instead of touching
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.parent = null;
  }
}
