/*
 * Fills GuestDashboardFragment's description text and learn-more button, and routes clicks on the
 * learn-more button, app bar and create-account view to learnMorePressed, menuPressed and signUp.
 * Each clicked view is kept so unbind can detach its listener; unbind also nulls both fields and
 * throws if it runs twice.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class GuestDashboardFragment_ViewBinding implements Unbinder {
  private GuestDashboardFragment target;

  private View learnMoreView;
  private View appBarLayoutView;
  private View createAccountView;

  public GuestDashboardFragment_ViewBinding(final GuestDashboardFragment target, View source) {
    this.target = target;

    View view;
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'descriptionText'", TextView.class);
    // The learn-more view is both a field and a click target, so it is looked up once and then
    // cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.learnMore, "field 'learnMoreBtn' and method 'learnMorePressed'");
    target.learnMoreBtn = Utils.castView(view, R.id.learnMore, "field 'learnMoreBtn'", Button.class);
    learnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMorePressed();
      }
    });
    // The whole app bar is the click target for menuPressed.
    view = Utils.findRequiredView(source, R.id.app_bar_layout, "method 'menuPressed'");
    appBarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccount, "method 'signUp'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
  }

  @Override
  public void unbind() {
    GuestDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.learnMoreBtn = null;

    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    appBarLayoutView.setOnClickListener(null);
    appBarLayoutView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
