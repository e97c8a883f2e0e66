/*
 * View binder for SweepCouponSubmissionFragment. The constructor fills the fragment's view fields
 * from the inflated layout and wires the retry and play-again buttons to their handlers. It keeps
 * its own references to those two buttons, so unbind can detach their listeners after it has
 * nulled the fragment's fields.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class SweepCouponSubmissionFragment_ViewBinding implements Unbinder {
  private SweepCouponSubmissionFragment target;

  private View retryButtonView;

  private View playAgainButtonView;

  public SweepCouponSubmissionFragment_ViewBinding(final SweepCouponSubmissionFragment target,
                                                   View source) {
    this.target = target;

    // loadingLayout is found as a plain View, so no type is checked; every lookup here throws if
    // its view is missing.
    target.loadingLayout = Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", SweepDisclaimerView.class);
    target.sweepDisclaimer = Utils.findRequiredViewAsType(source, R.id.sweepDisclaimer, "field 'sweepDisclaimer'", SweepDisclaimerView.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'errorContainer'", LinearLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    // The retry button is both a field and a click target. It is found once as a View, cast for
    // the field, and kept separately so its listener can be removed later.
    View view = Utils.findRequiredView(source, R.id.retryButton, "field 'retryButton' and method 'retryButtonPressed'");
    target.retryButton = Utils.castView(view, R.id.retryButton, "field 'retryButton'", TextView.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.retryButtonPressed();
      }
    });
    // The local view variable is reused for the second button, because retryButtonView already
    // holds the first reference.
    view = Utils.findRequiredView(source, R.id.playAgainButton, "field 'playAgainButton' and method 'playAgainButtonPressed'");
    target.playAgainButton = Utils.castView(view, R.id.playAgainButton, "field 'playAgainButton'", TextView.class);
    playAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.playAgainButtonPressed();
      }
    });
  }


  public void unbind() {
    SweepCouponSubmissionFragment target = this.target;
    // Binding is single-use: after the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.disclaimer = null;
    target.sweepDisclaimer = null;
    target.errorContainer = null;
    target.errorText = null;
    target.retryButton = null;
    target.playAgainButton = null;

    // Listeners are removed through the binder's own references, because the fragment's fields
    // were set to null above.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    playAgainButtonView.setOnClickListener(null);
    playAgainButtonView = null;
  }
}
