/*
 * Wires start_button to StartOrderDialogFragment.startOrder through a debouncing listener and
 * clears it on unbind.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.apps.nomnomstock.R;

public class StartOrderDialogFragment_ViewBinding implements Unbinder {
  private StartOrderDialogFragment target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View startButton;

  public StartOrderDialogFragment_ViewBinding(final StartOrderDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.start_button, "method 'startOrder'");
    startButton = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrder();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a repeated unbind throw rather than touch the views twice.
    target = null;

    startButton.setOnClickListener(null);
    startButton = null;
  }
}
