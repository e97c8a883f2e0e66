/*
 * Connects the ok and cancel views to onYesButtonClicked and cancelButtonClicked on
 * DeleteCreditCardAlertDialog, and detaches both listeners on unbind.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.apps.nomnomstock.R;

public class DeleteCreditCardAlertDialog_ViewBinding implements Unbinder {
  private DeleteCreditCardAlertDialog target;

  private View yesButton;
  private View cancelButton;

  public DeleteCreditCardAlertDialog_ViewBinding(final DeleteCreditCardAlertDialog target, View source) {
    this.target = target;

    View view;
    yesButton = butterknife.internal.Utils.findRequiredView(source, R.id.ok, "method 'onYesButtonClicked'");
    // The debouncing listener ignores rapid repeated taps, so a double tap does not call
    // deleteCard twice.
    yesButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesButtonClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cancel, "method 'cancelButtonClicked'");
    cancelButton = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw; removing the listeners leaves the views
    // holding no reference to the dialog.
    target = null;

    yesButton.setOnClickListener(null);
    yesButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
