/*
 * Connects the close button in the layout to the activity's closeBtnPressed, and removes that
 * connection on unbind.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class CheckoutDialogActivity_ViewBinding implements Unbinder {
  private CheckoutDialogActivity target;

  private View closeBtn;

  public CheckoutDialogActivity_ViewBinding(final CheckoutDialogActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the string names the bound method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'closeBtnPressed'");
    closeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBtnPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeBtn.setOnClickListener(null);
    closeBtn = null;

  }
}
