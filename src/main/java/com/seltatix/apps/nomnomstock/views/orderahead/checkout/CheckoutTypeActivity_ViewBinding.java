/*
 * Binds CheckoutTypeActivity's tabLayout and viewPager fields from the source view and clears them
 * again on unbind.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.nomnomstock.R;

public class CheckoutTypeActivity_ViewBinding implements Unbinder {
  private CheckoutTypeActivity target;

  public CheckoutTypeActivity_ViewBinding(CheckoutTypeActivity target, View source) {
    this.target = target;

    // Fails when the id is absent from source, using the quoted field name in its message.
    target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CheckoutTypeActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
