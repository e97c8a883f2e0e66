/*
 * Binds the required storeDetail RelativeLayout from a source view into a
 * StoreTransactionDetailActivity and clears it again on unbind, which may run only once after the
 * constructor.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class StoreTransactionDetailActivity_ViewBinding implements Unbinder {
  private StoreTransactionDetailActivity target;

  public StoreTransactionDetailActivity_ViewBinding(StoreTransactionDetailActivity target,
      View source) {
    this.target = target;

    target.storeDetail = Utils.findRequiredViewAsType(source, R.id.storeDetail, "field 'storeDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTransactionDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeDetail = null;
  }
}
