/*
 * Finds the six views of the guest checkout form, assigns each to the activity field of the same
 * name, and nulls them all on unbind so the activity releases the views.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnonex.dairyqueen.production.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CheckoutGuestActivity_ViewBinding implements Unbinder {
  private CheckoutGuestActivity target;

  public CheckoutGuestActivity_ViewBinding(CheckoutGuestActivity target, View source) {
    this.target = target;

    // Runs inside ButterKnife.bind in onCreate, before setupViews uses these fields; a missing id
    // or a wrong view type throws here.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.continueButton = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.continueButton, "field 'continueButton'", Button.class);
    target.signUpLogInButton = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.signUpLogInButton, "field 'signUpLogInButton'", Button.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    CheckoutGuestActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are cleared; the watchers and click listeners the activity
    // attached itself are left in place.
    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.continueButton = null;
    target.signUpLogInButton = null;
    target.phoneNumber = null;
  }
}
