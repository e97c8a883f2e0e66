/*
 * Finds the order home screen's views inside the inflated source view and assigns them to fields
 * of the target fragment. Each lookup is a required one, so a missing id or a view of the wrong
 * class fails at bind time rather than later. The start-new-order button and the pending-order row
 * also get debounced click listeners that forward taps to target methods. unbind reverses all of
 * this and may be called only once per binding.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class OrderHomeFragment_ViewBinding implements Unbinder {
  private OrderHomeFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the fragment's own field is cleared
   * first.
   */
  private View startNewOrderView;

  private View pendingOrderView;

  public OrderHomeFragment_ViewBinding(final OrderHomeFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.startNewOrder, "field 'startNewOrder' and method 'startNewOrder'");
    target.startNewOrder = Utils.castView(view, R.id.startNewOrder, "field 'startNewOrder'", Button.class);
    startNewOrderView = view;
    // The debounced listener drops rapid repeated taps, so one quick double tap does not start two
    // new orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNewOrder();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.pendingOrderView, "field 'pendingOrderView' and method 'onPendingOrderClick'");
    target.pendingOrderView = Utils.castView(view, R.id.pendingOrderView, "field 'pendingOrderView'", LinearLayout.class);
    pendingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingOrderClick();
      }
    });
    // tabLayoutContainer and availableText are bound as plain View with no cast, so their layout
    // tags can change type freely.
    target.tabLayoutContainer = Utils.findRequiredView(source, R.id.tabLayoutContainer, "field 'tabLayoutContainer'");
    target.pendingOrdersCount = Utils.findRequiredViewAsType(source, R.id.pendingOrdersCount, "field 'pendingOrdersCount'", TextView.class);
    target.availableText = Utils.findRequiredView(source, R.id.availableText, "field 'availableText'");
    target.disclaimerText = Utils.findRequiredViewAsType(source, R.id.disclaimerText, "field 'disclaimerText'", TextView.class);
    target.oderHomeParent = Utils.findRequiredViewAsType(source, R.id.oderHomeParent, "field 'oderHomeParent'", RelativeLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeHeaderText, "field 'timeTextView'", NomNomTextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so a second
    // unbind finds null and throws instead of clearing twice.
    OrderHomeFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bgImage = null;
    target.startNewOrder = null;
    target.tabLayout = null;
    target.pendingOrderView = null;
    target.tabLayoutContainer = null;
    target.pendingOrdersCount = null;
    target.availableText = null;
    target.disclaimerText = null;
    target.oderHomeParent = null;
    target.timeTextView = null;

    // Removing the listeners drops their captured reference to the fragment, which would otherwise
    // outlive the binding.
    startNewOrderView.setOnClickListener(null);
    startNewOrderView = null;
    pendingOrderView.setOnClickListener(null);
    pendingOrderView = null;

  }
}
