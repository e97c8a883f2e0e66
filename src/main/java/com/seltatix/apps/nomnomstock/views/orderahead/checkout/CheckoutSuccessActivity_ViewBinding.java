/*
 * Binds CheckoutSuccessActivity's five display fields to its layout and wires the done view to
 * doneOrder, undoing both in unbind.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class CheckoutSuccessActivity_ViewBinding implements Unbinder {
  private CheckoutSuccessActivity target;

  private View doneOrderView;

  public CheckoutSuccessActivity_ViewBinding(final CheckoutSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Ids do not match field names here: modeHeaderTextView takes the modeTextView id, and
    // modeTextView takes modeOderTextView.
    target.modeHeaderTextView = Utils.findRequiredViewAsType(source, R.id.modeTextView, "field 'modeHeaderTextView'", NomNomTextView.class);
    target.modeTextView = Utils.findRequiredViewAsType(source, R.id.modeOderTextView, "field 'modeTextView'", NomNomTextView.class);
    target.modeImageView = Utils.findRequiredViewAsType(source, R.id.modeImageView, "field 'modeImageView'", ImageView.class);
    target.storeScheduleTextView = Utils.findRequiredViewAsType(source, R.id.storeSchedule, "field 'storeScheduleTextView'", NomNomTextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", NomNomTextView.class);
    // The done view has no field on the activity; the binder keeps it only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.doneOrder, "method 'doneOrder'");
    doneOrderView = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // double tap does not run doneOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneOrder();
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutSuccessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modeHeaderTextView = null;
    target.modeTextView = null;
    target.modeImageView = null;
    target.storeScheduleTextView = null;
    target.storeAddress = null;

    // Removing the listener drops its reference to the activity, and the binder then forgets the
    // view.
    doneOrderView.setOnClickListener(null);
    doneOrderView = null;
  }
}
