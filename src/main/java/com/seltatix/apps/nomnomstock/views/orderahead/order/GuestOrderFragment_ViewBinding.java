/*
 * Wires GuestOrderFragment to its views. The constructor fills the startOrder field and makes app
 * bar clicks call menuPressed, and unbind undoes both.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class GuestOrderFragment_ViewBinding implements Unbinder {
  private GuestOrderFragment target;

  private View menuView;

  public GuestOrderFragment_ViewBinding(final GuestOrderFragment target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, the lookup throws and its message names the field.
    target.startOrder = Utils.findRequiredViewAsType(source, R.id.startOrder, "field 'startOrder'", Button.class);
    view = Utils.findRequiredView(source, R.id.app_bar_layout, "method 'menuPressed'");
    menuView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a rapid double tap calls menuPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuPressed();
      }
    });
  }

  @Override
  public void unbind() {
    GuestOrderFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startOrder = null;

    menuView.setOnClickListener(null);
    menuView = null;
  }
}
