/*
 * View binder for SweepsActivity. It only wires the close button to closeBtnPressed with debounced
 * clicks, and unbind removes that listener once.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class SweepsActivity_ViewBinding implements Unbinder {
  private SweepsActivity target;

  private View closeButtonView;

  public SweepsActivity_ViewBinding(final SweepsActivity target, View source) {
    this.target = target;

    // No field is set on the activity; the binder holds the button reference itself so unbind can
    // detach the listener.
    View view = Utils.findRequiredView(source, R.id.closeBtn, "method 'closeBtnPressed'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.closeBtnPressed();
      }
    });
  }


  public void unbind() {
    SweepsActivity target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
