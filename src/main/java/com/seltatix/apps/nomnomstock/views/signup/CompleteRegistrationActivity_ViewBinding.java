/*
 * Connects a CompleteRegistrationActivity instance to the views of its inflated layout. The
 * constructor looks up each view by id, casts it and stores it in the activity's fields. It also
 * attaches debounced click handlers that call the activity's birthday, create-account and
 * favorite-location methods. Those three clickable views are kept in this object so that unbind
 * can detach their listeners. unbind reverses the constructor and may run only once per binding;
 * the activity's view fields are null after it.
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.login.CustomTextInputLayout;

public class CompleteRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the binding as released, which makes a
   * second unbind throw.
   */
  private CompleteRegistrationActivity target;

  /**
   * Held only so unbind can remove the click listener set on the birthday field; the same view
   * object is also stored in target.birthday.
   */
  private View birthdayView;

  private View signUpButtonView;

  private View selectFavLayoutView;

  /**
   * Every lookup here is required: a missing id or a view of a different type makes the Utils call
   * throw, with the quoted field name in the message, so the layout must contain all of these
   * views.
   */
  public CompleteRegistrationActivity_ViewBinding(final CompleteRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.phoneNumberLabel, "field 'phoneNumberLabel'", CustomTextInputLayout.class);
    target.birthdayLabel = Utils.findRequiredViewAsType(source, R.id.birthdayLabel, "field 'birthdayLabel'", CustomTextInputLayout.class);
    // The birthday view is found as a plain View first so that one reference can receive the click
    // listener, be cast into the field and be kept for unbind.
    view = Utils.findRequiredView(source, com.selnonex.dairyqueen.production.R.id.birthday, "field 'birthday' and method 'showBirthdayDialog'");
    target.birthday = Utils.castView(view, com.selnonex.dairyqueen.production.R.id.birthday, "field 'birthday'", MaterialEditText.class);
    birthdayView = view;
    // DebouncingOnClickListener drops a repeat click that arrives right after one it has just
    // handled, so a quick double tap opens the date dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBirthdayDialog();
      }
    });
    target.birthdayCopy = Utils.findRequiredViewAsType(source, R.id.birthdayCopy, "field 'birthdayCopy'", TextView.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCode'", MaterialEditText.class);
    target.zipCodeLabel = Utils.findRequiredViewAsType(source, R.id.zipCodeLabel, "field 'zipCodeLabel'", CustomTextInputLayout.class);
    target.privayPolicyText = Utils.findRequiredViewAsType(source, R.id.privayPolicyText, "field 'privayPolicyText'", TextView.class);
    target.checkPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.checkPrivacyPolicy, "field 'checkPrivacyPolicy'", CheckBox.class);
    target.termsText = Utils.findRequiredViewAsType(source, R.id.termsAndConditions, "field 'termsText'", TextView.class);
    target.checkTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.checkTermsAndConditions, "field 'checkTermsAndConditions'", CheckBox.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, com.selnonex.dairyqueen.production.R.id.phoneNumber, "field 'phoneNumber'", MaterialEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.successImage = Utils.findRequiredViewAsType(source, R.id.successImage, "field 'successImage'", ImageView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.errorImage, "field 'errorImage'", ImageView.class);
    target.signUpButtonText = Utils.findRequiredViewAsType(source, R.id.createBtnText, "field 'signUpButtonText'", TextView.class);
    // Same pattern as the birthday field: the create-account control is a RelativeLayout
    // container, and a tap anywhere on it forwards to createAccount.
    view = Utils.findRequiredView(source, R.id.createAccountButton, "field 'signUpButton' and method 'createAccount'");
    target.signUpButton = Utils.castView(view, R.id.createAccountButton, "field 'signUpButton'", RelativeLayout.class);
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createAccount();
      }
    });
    target.emailSubscription = Utils.findRequiredViewAsType(source, com.selnonex.dairyqueen.production.R.id.emailSubscription, "field 'emailSubscription'", SwitchCompat.class);
    target.pushNotifications = Utils.findRequiredViewAsType(source, com.selnonex.dairyqueen.production.R.id.pushNotifications, "field 'pushNotifications'", SwitchCompat.class);
    target.termsErrorMessage = Utils.findRequiredViewAsType(source, R.id.termsErrorMessage, "field 'termsErrorMessage'", TextView.class);
    target.privacyErrorMessage = Utils.findRequiredViewAsType(source, R.id.privacyErrorMessage, "field 'privacyErrorMessage'", TextView.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, com.selnonex.dairyqueen.production.R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.accessibilityText = Utils.findRequiredViewAsType(source, R.id.accessibilityText, "field 'accessibilityText'", TextView.class);
    target.privayPolicyButton = Utils.findRequiredViewAsType(source, R.id.privayPolicyButton, "field 'privayPolicyButton'", TextView.class);
    // Tapping the favorite-location row calls showStoresForFavLocation; like the other two
    // clickable views, this one is kept for unbind.
    view = Utils.findRequiredView(source, R.id.selectFavLayout, "field 'selectFavLayout' and method 'showStoresForFavLocation'");
    target.selectFavLayout = Utils.castView(view, R.id.selectFavLayout, "field 'selectFavLayout'", RelativeLayout.class);
    selectFavLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStoresForFavLocation();
      }
    });
    target.selectFavText = Utils.findRequiredViewAsType(source, R.id.selectFavText, "field 'selectFavText'", TextView.class);
    target.selectFavTextTitle = Utils.findRequiredViewAsType(source, R.id.selectFavTextTitle, "field 'selectFavTextTitle'", TextView.class);
    target.requiredText = Utils.findRequiredViewAsType(source, R.id.requiredText, "field 'requiredText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still null the activity's view fields.
    CompleteRegistrationActivity target = this.target;
    // After the first unbind the field is null, so a second call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, dropping the activity's references into the view
    // hierarchy.
    target.phoneNumberLabel = null;
    target.birthdayLabel = null;
    target.birthday = null;
    target.birthdayCopy = null;
    target.zipCode = null;
    target.zipCodeLabel = null;
    target.privayPolicyText = null;
    target.checkPrivacyPolicy = null;
    target.termsText = null;
    target.checkTermsAndConditions = null;
    target.phoneNumber = null;
    target.progressBar = null;
    target.successImage = null;
    target.errorImage = null;
    target.signUpButtonText = null;
    target.signUpButton = null;
    target.emailSubscription = null;
    target.pushNotifications = null;
    target.termsErrorMessage = null;
    target.privacyErrorMessage = null;
    target.emailAddress = null;
    target.accessibilityText = null;
    target.privayPolicyButton = null;
    target.selectFavLayout = null;
    target.selectFavText = null;
    target.selectFavTextTitle = null;
    target.requiredText = null;

    // Removes each listener, since the anonymous listeners capture the target activity, and then
    // drops the kept view reference.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    selectFavLayoutView.setOnClickListener(null);
    selectFavLayoutView = null;
  }
}
