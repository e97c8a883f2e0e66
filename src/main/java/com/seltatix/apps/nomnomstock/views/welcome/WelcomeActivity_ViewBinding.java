/*
 * Binds the terms text field and connects the four welcome buttons to their activity methods;
 * unbind removes the listeners and clears every reference.
 */
package com.seltatix.apps.nomnomstock.views.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * The button views are kept so that unbind can remove their listeners later.
   */
  private View signUpButton;
  private View loginButton;
  private View guestButton;
  private View facebookButton;

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.termsAndConditions = Utils.findRequiredViewAsType(source, R.id.termsAndConditions, "field 'termsAndConditions'", TextView.class);
    signUpButton = Utils.findRequiredView(source, R.id.signUp, "method 'signUp'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap does not start the same screen twice.
    signUpButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.signUp();
      }
    });
    loginButton = Utils.findRequiredView(source, R.id.logIn, "method 'loginPressed'");
    loginButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.loginPressed();
      }
    });
    guestButton = Utils.findRequiredView(source, R.id.continueAsGuest, "method 'continueAsGuest'");
    guestButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.continueAsGuest();
      }
    });
    facebookButton = Utils.findRequiredView(source, R.id.loginWithFb, "method 'connectWithFb'");
    facebookButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.connectWithFb();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of detaching the buttons
    // again.
    this.target = null;

    target.termsAndConditions = null;

    // Removing each listener breaks the link from the view back to the activity that is being
    // unbound.
    signUpButton.setOnClickListener(null);
    signUpButton = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    guestButton.setOnClickListener(null);
    guestButton = null;
    facebookButton.setOnClickListener(null);
    facebookButton = null;
  }
}
