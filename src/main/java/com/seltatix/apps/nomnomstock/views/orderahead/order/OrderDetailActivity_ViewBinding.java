/*
 * Connects OrderDetailActivity to its layout. The constructor fills seven view fields and wires
 * cancelOrder and startMakingOrder through debouncing click listeners. orderButton is only
 * assigned here; its listener is set in populateViews, where the activity acts as its own click
 * listener. Unbind nulls the fields and listeners and may run only once.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View viewCancelOrder;

  private View viewStartMakingOrder;

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // layout mismatches fail during onCreate.
    target.orderDateTitle = Utils.findRequiredViewAsType(source, R.id.orderDateTitle, "field 'orderDateTitle'", TextView.class);
    target.pendingOrderTextView = Utils.findRequiredViewAsType(source, R.id.pendingOrderTextView, "field 'pendingOrderTextView'", TextView.class);
    target.orderMode = Utils.findRequiredViewAsType(source, R.id.orderMode, "field 'orderMode'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.orderAddress, "field 'orderAddress'", TextView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.productLayout, "field 'productLayout'", LinearLayout.class);
    target.orderButton = Utils.findRequiredViewAsType(source, R.id.orderButton, "field 'orderButton'", Button.class);
    target.pendingOrderView = Utils.findRequiredView(source, R.id.pendingOrderView, "field 'pendingOrderView'");
    view = Utils.findRequiredView(source, R.id.cancelOrder, "method 'cancelOrder'");
    viewCancelOrder = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // one tap cannot open two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.startMakingOrder, "method 'startMakingOrder'");
    viewStartMakingOrder = view;
    // The start button gets the same debounce, so one tap cannot show two start-order dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMakingOrder();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A null target means unbind already ran, and a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any activity code that still touches them, such as
    // refresh, would throw.
    target.orderDateTitle = null;
    target.pendingOrderTextView = null;
    target.orderMode = null;
    target.orderAddress = null;
    target.productLayout = null;
    target.orderButton = null;
    target.pendingOrderView = null;

    // Clearing both listeners releases the activity references held by the anonymous listeners.
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
    viewStartMakingOrder.setOnClickListener(null);
    viewStartMakingOrder = null;
  }
}
