/*
 * View binder for SweepSuccessFragment. It sets the disclaimer field, sends debounced taps on the
 * play-and-enter button to playAndEnterButton, and on unbind clears the field and the listener.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class SweepSuccessFragment_ViewBinding implements Unbinder {
  private SweepSuccessFragment target;

  private View playAndEnterButtonView;

  public SweepSuccessFragment_ViewBinding(final SweepSuccessFragment target, View source) {
    this.target = target;

    target.disclaimerView = Utils.findRequiredViewAsType(source, R.id.disclaimerView, "field 'disclaimerView'", SweepDisclaimerView.class);
    // A missing button id throws here with the handler name in the message, so the failure shows
    // at bind time rather than at the first tap.
    playAndEnterButtonView = Utils.findRequiredView(source, R.id.playAndEnterButton, "method 'playAndEnterButton'");
    playAndEnterButtonView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.playAndEnterButton();
      }
    });
  }


  public void unbind() {
    SweepSuccessFragment target = this.target;
    // Binding is single-use: a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disclaimerView = null;

    playAndEnterButtonView.setOnClickListener(null);
    playAndEnterButtonView = null;
  }
}
