/*
 * Fills DashboardActivity's toolbar container, bottom navigation and view pager fields from the
 * source view, and sets them back to null on unbind. No click handlers are bound, so unbind only
 * clears fields, and a second unbind throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.bottomnavigation.NomNomBottomNavigation;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", RelativeLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", NomNomBottomNavigation.class);
    // The layout id is viewPager while the field is viewpager; the lookup goes by id and casts the
    // view to ViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarContainer = null;
    target.bottomNavigation = null;
    target.viewpager = null;
  }
}
