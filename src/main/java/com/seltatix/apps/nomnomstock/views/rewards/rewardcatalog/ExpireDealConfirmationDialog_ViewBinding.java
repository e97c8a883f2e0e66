/*
 * Wires the expire-confirmation dialog's buttons to its handlers through debouncing listeners:
 * yesButton calls onYesButtonClicked and notNowButton calls notNowButtonClicked. unbind removes
 * both listeners and may run only once; a second call throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class ExpireDealConfirmationDialog_ViewBinding implements Unbinder {
  private ExpireDealConfirmationDialog target;

  private View yesButtonView;

  private View notNowButtonView;

  public ExpireDealConfirmationDialog_ViewBinding(final ExpireDealConfirmationDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the inflated layout has no view with this id, so both
    // buttons must exist in the dialog layout.
    view = Utils.findRequiredView(source, R.id.yesButton, "method 'onYesButtonClicked'");
    yesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onYesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notNowButton, "method 'notNowButtonClicked'");
    notNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.notNowButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExpireDealConfirmationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    notNowButtonView.setOnClickListener(null);
    notNowButtonView = null;
  }
}
