/*
 * Extends the card management binder so it also binds the done button and routes its clicks to
 * doneButtonPressed.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.managecards.ManageCardsActivity_ViewBinding;

public class CheckoutSelectPaymentCardActivity_ViewBinding extends ManageCardsActivity_ViewBinding {
  private CheckoutSelectPaymentCardActivity target;

  private View doneButtonView;

  public CheckoutSelectPaymentCardActivity_ViewBinding(final CheckoutSelectPaymentCardActivity target,
      View source) {
    // The parent binder binds the base activity's fields first.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'doneButtonPressed'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", Button.class);
    doneButtonView = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // double tap does not return the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneButtonPressed();
      }
    });
  }
}
