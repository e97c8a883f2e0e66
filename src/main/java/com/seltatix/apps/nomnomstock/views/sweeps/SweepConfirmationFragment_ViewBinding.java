/*
 * View binder for SweepConfirmationFragment. The constructor finds the required views, writes them
 * into the fragment's fields and attaches a click listener to the play-and-enter button. unbind
 * clears those fields and the listener, and may run only once per binder.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class SweepConfirmationFragment_ViewBinding implements Unbinder {
  private SweepConfirmationFragment target;

  private View playAndEnterButtonView;

  public SweepConfirmationFragment_ViewBinding(final SweepConfirmationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view has
    // another type, and names the field in its message.
    target.disclaimerView = Utils.findRequiredViewAsType(source, R.id.disclaimerView, "field 'disclaimerView'", SweepDisclaimerView.class);
    target.description = Utils.findRequiredViewAsType(source, com.selnonex.dairyqueen.production.R.id.description, "field 'description'", TextView.class);
    playAndEnterButtonView = Utils.findRequiredView(source, R.id.playAndEnterButton, "method 'playAndEnterButtonPressed'");
    // DebouncingOnClickListener drops rapid repeat taps, so one press reaches
    // playAndEnterButtonPressed once.
    playAndEnterButtonView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.playAndEnterButtonPressed();
      }
    });
  }


  public void unbind() {
    SweepConfirmationFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disclaimerView = null;
    target.description = null;

    playAndEnterButtonView.setOnClickListener(null);
    playAndEnterButtonView = null;
  }
}
