/*
 * View binder for SweepPrimerLocationFragment. The constructor sets the disclaimer field and
 * routes clicks on the update-settings button to the fragment's handler; unbind undoes both, once.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class SweepPrimerLocationFragment_ViewBinding implements Unbinder {
  private SweepPrimerLocationFragment target;

  private View updateSettingsButtonView;

  public SweepPrimerLocationFragment_ViewBinding(final SweepPrimerLocationFragment target,
                                                 View source) {
    this.target = target;

    // The field is bound to the id disclaimer; a layout without a SweepDisclaimerView under that
    // id makes this throw.
    target.disclaimerView = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimerView'", SweepDisclaimerView.class);
    // The button is only a click target, not a field, so the binder keeps the sole reference to it
    // for unbind. Debouncing collapses quick double taps into a single call.
    updateSettingsButtonView = Utils.findRequiredView(source, R.id.updateSettingsButton, "method 'updateSettingsButton'");
    updateSettingsButtonView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.updateSettingsButton();
      }
    });
  }


  public void unbind() {
    SweepPrimerLocationFragment target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disclaimerView = null;

    updateSettingsButtonView.setOnClickListener(null);
    updateSettingsButtonView = null;
  }
}
