/*
 * Looks up the RecyclerView and SwipeRefreshLayout by id in a source view and assigns them to a
 * TransactionHistoryActivity, then nulls both on unbind; a missing or wrongly typed view makes the
 * constructor throw through findRequiredViewAsType.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class TransactionHistoryActivity_ViewBinding implements Unbinder {
  private TransactionHistoryActivity target;

  public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHistoryActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
