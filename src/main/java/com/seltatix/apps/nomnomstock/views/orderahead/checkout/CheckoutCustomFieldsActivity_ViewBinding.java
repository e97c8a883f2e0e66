/*
 * Connects the activity's continue button and field container to views found under the given root,
 * failing when either id is missing or has a different type. unbind clears both fields and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class CheckoutCustomFieldsActivity_ViewBinding implements Unbinder {
  private CheckoutCustomFieldsActivity target;

  public CheckoutCustomFieldsActivity_ViewBinding(CheckoutCustomFieldsActivity target,
      View source) {
    this.target = target;

    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
    target.fieldLayout = Utils.findRequiredViewAsType(source, R.id.fieldsLayout, "field 'fieldLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutCustomFieldsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueButton = null;
    target.fieldLayout = null;
  }
}
