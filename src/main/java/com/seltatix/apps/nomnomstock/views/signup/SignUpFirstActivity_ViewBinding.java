/*
 * Connects SignUpFirstActivity's view fields to the views of a given source view by id. Each
 * lookup fails with an exception naming the field if the view is missing or has the wrong type.
 * The Next button's click is routed through a debouncing listener to onNextButtonClick. unbind
 * reverses all of this: it nulls every field, detaches the click listener, and may be called only
 * once.
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnonex.dairyqueen.production.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.nomnomstock.views.login.CustomTextInputLayout;

public class SignUpFirstActivity_ViewBinding implements Unbinder {
  /**
   * target doubles as the bound/unbound flag: it is set in the constructor and cleared by unbind.
   */
  private SignUpFirstActivity target;

  /**
   * The Next view is kept separately so that unbind can remove its listener after target's own
   * field has been nulled.
   */
  private View nextButtonView;

  public SignUpFirstActivity_ViewBinding(final SignUpFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class. The quoted description is used in that error message.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", MaterialEditText.class);
    target.zipCode = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.zipCode, "field 'zipCode'", MaterialEditText.class);
    // The view is looked up once for both the field and the click handler, so the description
    // names both, and castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, com.seltatix.apps.nomnomstock.R.id.nextBtn, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = Utils.castView(view, com.seltatix.apps.nomnomstock.R.id.nextBtn, "field 'nextButton'", RelativeLayout.class);
    nextButtonView = view;
    // DebouncingOnClickListener passes on only the first click when several arrive together, so a
    // rapid double tap calls onNextButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
    target.firstNameLabel = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.firstNameLabel, "field 'firstNameLabel'", CustomTextInputLayout.class);
    target.lastNameLabel = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.lastNameLabel, "field 'lastNameLabel'", CustomTextInputLayout.class);
    target.emailAddressLabel = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.emailAddressLabel, "field 'emailAddressLabel'", CustomTextInputLayout.class);
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.phoneNumberLabel, "field 'phoneNumberLabel'", CustomTextInputLayout.class);
    target.zipCodeLabel = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.zipCodeLabel, "field 'zipCodeLabel'", CustomTextInputLayout.class);
    target.privayPolicyText = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.privayPolicyText, "field 'privayPolicyText'", TextView.class);
    target.checkPrivacyPolicy = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.checkPrivacyPolicy, "field 'checkPrivacyPolicy'", CheckBox.class);
    target.termsText = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.termsAndConditions, "field 'termsText'", TextView.class);
    target.checkTermsAndConditions = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.checkTermsAndConditions, "field 'checkTermsAndConditions'", CheckBox.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.successImage = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.successImage, "field 'successImage'", ImageView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.errorImage, "field 'errorImage'", ImageView.class);
    target.nextButtonText = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.nextButtonText, "field 'nextButtonText'", TextView.class);
    target.termsErrorMessage = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.termsErrorMessage, "field 'termsErrorMessage'", TextView.class);
    target.privacyErrorMessage = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.privacyErrorMessage, "field 'privacyErrorMessage'", TextView.class);
    target.accessibilityText = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.accessibilityText, "field 'accessibilityText'", TextView.class);
    target.privayPolicyButton = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.privayPolicyButton, "field 'privayPolicyButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpFirstActivity target = this.target;
    // A second call finds target already null and throws, so unbinding twice is reported instead
    // of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even a later failure leaves this binding marked as unbound.
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.phoneNumber = null;
    target.zipCode = null;
    target.nextButton = null;
    target.firstNameLabel = null;
    target.lastNameLabel = null;
    target.emailAddressLabel = null;
    target.phoneNumberLabel = null;
    target.zipCodeLabel = null;
    target.privayPolicyText = null;
    target.checkPrivacyPolicy = null;
    target.termsText = null;
    target.checkTermsAndConditions = null;
    target.progressBar = null;
    target.successImage = null;
    target.errorImage = null;
    target.nextButtonText = null;
    target.termsErrorMessage = null;
    target.privacyErrorMessage = null;
    target.accessibilityText = null;
    target.privayPolicyButton = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the Next
    // view no longer keeps the activity reachable.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
