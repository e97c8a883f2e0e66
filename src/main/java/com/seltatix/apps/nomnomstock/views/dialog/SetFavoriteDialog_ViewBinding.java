/*
 * Connects SetFavoriteDialog's reject and okay buttons, found under the given view, to its onClick
 * method. Each uses a debouncing listener that ignores rapid repeat taps. unbind detaches both
 * listeners once; the dialog has no view fields to clear.
 */
package com.seltatix.apps.nomnomstock.views.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class SetFavoriteDialog_ViewBinding implements Unbinder {
  private SetFavoriteDialog target;

  private View rejectButtonView;

  private View okayButtonView;

  public SetFavoriteDialog_ViewBinding(SetFavoriteDialog target, View source) {
    this.target = target;

    View view;
    // Both ids must exist in the inflated layout; a missing one throws during binding and names
    // onClick in the message.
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
    // A second call finds target already null and leaves the cleared listener fields alone.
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
