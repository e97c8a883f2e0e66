/*
 * Links the makeOrderAnywayBtn view in the activity's layout to makeOrderAnywayBtnClicked, and
 * removes that link on unbind. The constructor looks up the view, attaches a debouncing click
 * listener and keeps the view so unbind can detach it. Unbind may run once; a second call throws.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class OrderConfirmNotInRangeActivity_ViewBinding implements Unbinder {
  private OrderConfirmNotInRangeActivity target;

  private View viewMakeOrderAnywayBtn;

  public OrderConfirmNotInRangeActivity_ViewBinding(final OrderConfirmNotInRangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing button fails at
    // bind time, not at the first click.
    view = Utils.findRequiredView(source, R.id.makeOrderAnywayBtn, "method 'makeOrderAnywayBtnClicked'");
    viewMakeOrderAnywayBtn = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the first one has
    // been handled, which keeps one tap from starting two confirms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeOrderAnywayBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmNotInRangeActivity target = this.target;
    // A null target means unbind already ran, so calling it twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener drops the anonymous listener's reference to the activity held through
    // target.
    viewMakeOrderAnywayBtn.setOnClickListener(null);
    viewMakeOrderAnywayBtn = null;
  }
}
