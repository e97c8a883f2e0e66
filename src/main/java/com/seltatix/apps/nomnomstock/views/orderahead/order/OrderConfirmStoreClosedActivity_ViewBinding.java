/*
 * Links the deleteOrderBtn view in the activity's layout to deleteOrderButtonClicked, and removes
 * that link on unbind. The constructor looks up the view and attaches a debouncing listener. The
 * view is kept so unbind can clear the listener; unbind may run only once.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class OrderConfirmStoreClosedActivity_ViewBinding implements Unbinder {
  private OrderConfirmStoreClosedActivity target;

  private View viewDeleteOrderBtn;

  public OrderConfirmStoreClosedActivity_ViewBinding(final OrderConfirmStoreClosedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so the failure surfaces when
    // the activity binds.
    view = Utils.findRequiredView(source, R.id.deleteOrderBtn, "method 'deleteOrderButtonClicked'");
    viewDeleteOrderBtn = view;
    // Debouncing drops a second tap that arrives before the first is handled, so one tap cannot
    // open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteOrderButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmStoreClosedActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing the listener releases the activity reference that the anonymous listener holds.
    viewDeleteOrderBtn.setOnClickListener(null);
    viewDeleteOrderBtn = null;
  }
}
