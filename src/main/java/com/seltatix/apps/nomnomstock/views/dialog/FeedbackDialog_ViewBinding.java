/*
 * Sends taps on FeedbackDialog's reject and okay buttons to its single onClick method, which tells
 * them apart by view id. The dialog has no bound view fields, so unbind only detaches the two
 * listeners and drops its references.
 */
package com.seltatix.apps.nomnomstock.views.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class FeedbackDialog_ViewBinding implements Unbinder {
  private FeedbackDialog target;

  private View okayButtonView;

  private View rejectButtonView;

  public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
    this.target = target;

    View view;
    // These are required lookups, so a layout that lacks either button fails while binding rather
    // than on the first tap.
    view = Utils.findRequiredView(source, R.id.rejectButton, "method 'onClick'");
    rejectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.okayButton, "method 'onClick'");
    okayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so any later call returns here without touching the
    // already-cleared views.
    if (target == null) {
      return;
    }
    target = null;

    rejectButtonView.setOnClickListener(null);
    rejectButtonView = null;
    okayButtonView.setOnClickListener(null);
    okayButtonView = null;
  }
}
