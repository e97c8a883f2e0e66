/*
 * Wires the store-select dialog's buttons to its handlers through debouncing listeners:
 * filterLocation calls onYesButtonClicked and cancel calls cancelButtonClicked. unbind removes
 * both listeners and may run once; a second call throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class DealStoreSelectErrorDialog_ViewBinding implements Unbinder {
  private DealStoreSelectErrorDialog target;

  private View filterLocationView;

  private View cancelView;

  public DealStoreSelectErrorDialog_ViewBinding(final DealStoreSelectErrorDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id, so the dialog layout must contain
    // both buttons.
    view = Utils.findRequiredView(source, R.id.filterLocation, "method 'onYesButtonClicked'");
    filterLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onYesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelButtonClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancelButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DealStoreSelectErrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    filterLocationView.setOnClickListener(null);
    filterLocationView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
