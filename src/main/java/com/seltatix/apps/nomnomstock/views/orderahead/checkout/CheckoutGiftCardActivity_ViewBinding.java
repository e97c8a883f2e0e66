/*
 * Finds the save button and both text fields in the layout, assigns them into the activity's
 * fields, and clears those fields on unbind.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnonex.dairyqueen.production.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CheckoutGiftCardActivity_ViewBinding implements Unbinder {
  private CheckoutGiftCardActivity target;

  public CheckoutGiftCardActivity_ViewBinding(CheckoutGiftCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, so a layout
    // mismatch fails at bind time rather than on first use.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.cardNumber, "field 'cardNumber'", MaterialEditText.class);
    target.cardPin = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.cardPin, "field 'cardPin'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    CheckoutGiftCardActivity target = this.target;
    // A local copy lets the activity's fields be nulled after this.target is cleared; a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.cardNumber = null;
    target.cardPin = null;
  }
}
