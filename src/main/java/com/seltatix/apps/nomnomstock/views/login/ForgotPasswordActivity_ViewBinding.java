/*
 * Binds ForgotPasswordActivity's email field, submit button and label layout to their views and
 * sends submit clicks to onClick. Each lookup fails with a described error when the view is
 * missing or of another type. unbind releases the three fields and the click listener, and throws
 * if the binding was already cleared.
 */
package com.seltatix.apps.nomnomstock.views.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnonex.dairyqueen.production.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View submitButtonView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);

    View view;
      // One lookup feeds both the submitButton field and its click listener, and the view is kept
      // for unbind.
      view = Utils.findRequiredView(source, com.seltatix.apps.nomnomstock.R.id.submitButton, "field 'submitButton' and method 'onClick'");
      target.submitButton = Utils.castView(view, com.seltatix.apps.nomnomstock.R.id.submitButton, "field 'submitButton'", Button.class);
      submitButtonView = view;
      // Rapid repeat taps are filtered by the debouncing listener before they reach onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });

    // The layout must hold a CustomTextInputLayout at this id, not a plain TextInputLayout, or the
    // typed lookup fails.
    target.forgotPasswordLabel = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.forgotPasswordLabel, "field 'forgotPasswordLabel'", CustomTextInputLayout.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailAddress = null;
    target.submitButton = null;
    target.forgotPasswordLabel = null;

    // Detaching the listener drops its reference to the activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
