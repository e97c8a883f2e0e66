/*
 * Lets the user change their password using an old and a new password field. One TextWatcher shows
 * the update button only while both fields are non-empty. Tapping it validates both with
 * AppUtils.isValidPassword and marks invalid ones with an error; if both pass,
 * SessionManager.changePassword runs on a background task behind a loading dialog, closing the
 * screen on success and showing the error otherwise. Two toggles switch each field between masked
 * and plain text.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Services.SessionManager;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.FontUtils;
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.login.CustomTextInputLayout;

public class UpdatePasswordActivity
    extends BaseActivity
    implements TextWatcher {

  @BindView(R.id.oldPassword)
  MaterialEditText oldPassword;
  @BindView(R.id.newPassword)
  MaterialEditText newPassword;
  @BindView(R.id.updateButton)
  Button updateButton;
  @BindView(R.id.showOldPassword)
  TextView showOldPassword;
  @BindView(R.id.showNewPassword)
  TextView showNewPassword;
  @BindView(R.id.oldPasswordLabel)
  CustomTextInputLayout oldPasswordLabel;
  @BindView(R.id.newPasswordLabel)
  CustomTextInputLayout newPasswordLabel;
  /**
   * Only oldPasswordVisible has an explicit initializer; newPasswordVisible starts false as a
   * field default. Each flag records whether its field shows plain text.
   */
  boolean oldPasswordVisible = false, newPasswordVisible;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_password_change);
    ButterKnife.bind(this);
    setToolbarTitle(getString(R.string.changePasswordTitle));
    addTextWatchers();
    // Hidden until afterTextChanged finds both fields non-empty.
    setUpdateButtonVisible(false);
    applyBoldFonts();
  }

  @Override
  protected boolean showsBackButton() {
    return true;
  }

  private void addTextWatchers() {
    oldPassword.addTextChangedListener(this);
    newPassword.addTextChangedListener(this);
  }

  private void applyBoldFonts() {
    oldPasswordLabel.setCollapsedTypeface(
        FontUtils.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
    newPasswordLabel.setCollapsedTypeface(
        FontUtils.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  /**
   * Both fields feed this one watcher, so an edit in either rechecks both; clearing either hides
   * the button again.
   */
  @Override
  public void afterTextChanged(Editable s) {
    if (areFieldsFilled()) {
      setUpdateButtonVisible(true);
    } else {
      setUpdateButtonVisible(false);
    }
  }

  private void setUpdateButtonVisible(boolean visible) {
    if (visible) {
      updateButton.setVisibility(View.VISIBLE);
    } else {
      updateButton.setVisibility(View.GONE);
    }
  }

  private boolean areFieldsFilled() {
    return !getOldPasswordText().isEmpty() && !getNewPasswordText().isEmpty();
  }

  private String getOldPasswordText() {
    // A null text is mapped to an empty string, which areFieldsFilled treats as unfilled.
    return (oldPassword.getText() != null) ? oldPassword.getText().toString() : "";
  }

  private String getNewPasswordText() {
    return (newPassword.getText() != null) ? newPassword.getText().toString() : "";
  }

  @OnClick(R.id.updateButton)
  public void updatePassword() {
    // Both validations run before the check instead of being short-circuited, so every invalid
    // field shows its error at once.
    boolean oldPasswordValid = validateOldPassword();
    boolean newPasswordValid = validateNewPassword();
    if (oldPasswordValid && newPasswordValid) {
      KeyboardUtils.hideKeyboard(this);
      LoadingDialog.show(this, getString(R.string.changePasswordStatus));
      AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
        @Override
        public void run() throws Exception {
          // The texts are read again here, on the background task, after validation.
          SessionManager.getInstance().changePassword(getOldPasswordText(), getNewPasswordText());
        }
      }, new AsyncTasks.CompletionCallback() {
        @Override
        public void run(Exception exception) {
          // The dialog closes on both outcomes; success leaves the screen through onBackPressed.
          LoadingDialog.dismiss();
          if (exception == null) {
            onBackPressed();
          } else {
            AppUtils.showError(UpdatePasswordActivity.this, exception);
          }
        }
      });
    }
  }

  @OnClick(R.id.showOldPassword)
  public void showOldPassword() {
    if (!oldPasswordVisible) {
      // A null transformation method shows the characters as typed; a PasswordTransformationMethod
      // masks them again.
      oldPassword.setTransformationMethod(null);
      oldPasswordVisible = true;
      showOldPassword.setText(R.string.logInHide);
      showOldPassword.setContentDescription(getString(R.string.hide_old_password));
    } else {
      oldPassword.setTransformationMethod(new PasswordTransformationMethod());
      oldPasswordVisible = false;
      showOldPassword.setText(R.string.logInShow);
      showOldPassword.setContentDescription(getString(R.string.show_old_password));
      // Only hiding announces the new content description as a message; revealing updates the
      // label silently.
      AppUtils.showMessage(this, showOldPassword.getContentDescription().toString());
    }
  }

  @OnClick(R.id.showNewPassword)
  public void showNewPassword() {
    // Same toggle as showOldPassword, for the new field and its own flag.
    if (!newPasswordVisible) {
      newPassword.setTransformationMethod(null);
      newPasswordVisible = true;
      showNewPassword.setText(R.string.logInHide);
      showNewPassword.setContentDescription(getString(R.string.hide_new_password));
    } else {
      newPassword.setTransformationMethod(new PasswordTransformationMethod());
      newPasswordVisible = false;
      showNewPassword.setText(R.string.logInShow);
      showNewPassword.setContentDescription(getString(R.string.show_new_password));
      AppUtils.showMessage(this, showNewPassword.getContentDescription().toString());
    }
  }

  protected boolean validateNewPassword() {
    boolean validPassword = AppUtils.isValidPassword(newPassword.getText().toString());
    if (!validPassword) {
      // Only an error is set here; unlike validateOldPassword, the content description stays as it
      // was.
      newPassword.setError(getString(R.string.changePasswordNewHint));
    }
    return validPassword;
  }

  private boolean validateOldPassword() {
    boolean validPassword = AppUtils.isValidPassword(oldPassword.getText().toString());
    if (!validPassword) {
      oldPassword.setError(getString(R.string.changePasswordNewHint));
      // The description joins the current-password label and the hint through the adaConcat
      // format, so the error is also exposed to accessibility; a valid value resets it to the
      // plain label.
      oldPassword.setContentDescription(
          String.format(getString(R.string.adaConcat), getString(R.string.changePasswordCurrent),
              getString(R.string.changePasswordNewHint)));
    } else {
      oldPassword.setContentDescription(getString(R.string.changePasswordCurrent));
    }
    return validPassword;
  }
}
