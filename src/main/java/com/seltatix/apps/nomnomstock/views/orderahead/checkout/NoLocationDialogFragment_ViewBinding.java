/*
 * Wires the update_settings view to NoLocationDialogFragment.startOrder through a debouncing
 * listener and removes that listener on unbind.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.apps.nomnomstock.R;

public class NoLocationDialogFragment_ViewBinding implements Unbinder {
  private NoLocationDialogFragment target;

  /**
   * Kept only so that unbind can clear its click listener.
   */
  private View updateSettingsButton;

  public NoLocationDialogFragment_ViewBinding(final NoLocationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.update_settings, "method 'startOrder'");
    updateSettingsButton = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrder();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    updateSettingsButton.setOnClickListener(null);
    updateSettingsButton = null;
  }
}
