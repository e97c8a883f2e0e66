/*
 * Connects an UpdatePasswordActivity to its layout: each of the seven view fields is looked up by
 * id in a source view and assigned, and the update button and both show toggles get click
 * listeners that call the matching activity method. The three clickable views are kept here so
 * unbind can remove their listeners after nulling the activity's fields.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.login.CustomTextInputLayout;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Held apart from the activity's fields so unbind can still reach these views to detach
   * listeners after those fields are nulled.
   */
  private View updateButtonView;

  private View showOldPasswordView;

  private View showNewPasswordView;

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", MaterialEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", MaterialEditText.class);
    // Looked up without a type first because this view is both a field and a click target;
    // castView then checks it is a Button.
    view = Utils.findRequiredView(source, R.id.updateButton, "field 'updateButton' and method 'updatePassword'");
    target.updateButton = Utils.castView(view, R.id.updateButton, "field 'updateButton'", Button.class);
    updateButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it handled, so a
    // fast double tap does not start two password changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.showOldPassword, "field 'showOldPassword' and method 'showOldPassword'");
    target.showOldPassword = Utils.castView(view, R.id.showOldPassword, "field 'showOldPassword'", TextView.class);
    showOldPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showOldPassword();
      }
    });
    target.oldPasswordLabel = Utils.findRequiredViewAsType(source, R.id.oldPasswordLabel, "field 'oldPasswordLabel'", CustomTextInputLayout.class);
    target.newPasswordLabel = Utils.findRequiredViewAsType(source, R.id.newPasswordLabel, "field 'newPasswordLabel'", CustomTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.showNewPassword, "field 'showNewPassword' and method 'showNewPassword'");
    target.showNewPassword = Utils.castView(view, R.id.showNewPassword, "field 'showNewPassword'", TextView.class);
    showNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showNewPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind throws here before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.updateButton = null;
    target.showOldPassword = null;
    target.oldPasswordLabel = null;
    target.newPasswordLabel = null;
    target.showNewPassword = null;

    // Clearing the listeners stops these views from calling into the unbound activity.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    showOldPasswordView.setOnClickListener(null);
    showOldPasswordView = null;
    showNewPasswordView.setOnClickListener(null);
    showNewPasswordView = null;
  }
}
