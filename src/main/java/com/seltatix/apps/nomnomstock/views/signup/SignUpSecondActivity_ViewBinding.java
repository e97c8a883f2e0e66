/*
 * Links the sign-up activity's annotated fields to views found under the given root view, and
 * attaches four click listeners that call its handler methods. The constructor performs the
 * lookups; a missing view or a wrong type fails there, before the activity uses any field. unbind
 * reverses all of this once: it clears each field, detaches the listeners and forgets the
 * activity, and a second call throws.
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.view.View;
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

public class SignUpSecondActivity_ViewBinding implements Unbinder {
  @SuppressWarnings("UnusedParameters")
  public SignUpSecondActivity_ViewBinding(final SignUpSecondActivity target, View source) {
    this.target = target;

    View view;
    target.passwordLabel = Utils.findRequiredViewAsType(source, R.id.passwordLabel, "field 'passwordLabel'", CustomTextInputLayout.class);
    target.birthdayLabel = Utils.findRequiredViewAsType(source, R.id.birthdayLabel, "field 'birthdayLabel'", CustomTextInputLayout.class);
    // These four lookups take ids from a different package's R class, while the others use the
    // app's own R.
    target.emailSubscription = Utils.findRequiredViewAsType(source, com.selnonex.dairyqueen.production.R.id.emailSubscription, "field 'emailSubscription'", SwitchCompat.class);
    target.pushNotifications = Utils.findRequiredViewAsType(source, com.selnonex.dairyqueen.production.R.id.pushNotifications, "field 'pushNotifications'", SwitchCompat.class);
    // One lookup serves both the field cast and the click listener, and the view is kept so unbind
    // can detach it.
    view = Utils.findRequiredView(source, com.selnonex.dairyqueen.production.R.id.birthday, "field 'birthday' and method 'showBirthdayDialog'");
    target.birthday = Utils.castView(view, com.selnonex.dairyqueen.production.R.id.birthday, "field 'birthday'", MaterialEditText.class);
    birthdayClickListenerView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    birthdayClickListenerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showBirthdayDialog();
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = Utils.castView(view, R.id.nextBtn, "field 'nextButton'", RelativeLayout.class);
    nextButtonView = view;
    nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNextButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show, "field 'show' and method 'showPassword'");
    target.show = Utils.castView(view, R.id.show, "field 'show'", TextView.class);
    showPasswordView = view;
    showPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showPassword();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.successImage = Utils.findRequiredViewAsType(source, R.id.successImage, "field 'successImage'", ImageView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.errorImage, "field 'errorImage'", ImageView.class);
    target.nextButtonText = Utils.findRequiredViewAsType(source, R.id.nextButtonText, "field 'nextButtonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectFavLayout, "field 'selectFavLayout' and method 'showStoresForFavLocation'");
    target.selectFavLayout = Utils.castView(view, R.id.selectFavLayout, "field 'selectFavLayout'", RelativeLayout.class);
    selectFavLayoutView = view;
    selectFavLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showStoresForFavLocation();
      }
    });
    target.selectFavText = Utils.findRequiredViewAsType(source, R.id.selectFavText, "field 'selectFavText'", TextView.class);
    target.selectFavTextTitle = Utils.findRequiredViewAsType(source, R.id.selectFavTextTitle, "field 'selectFavTextTitle'", TextView.class);
    target.requiredText = Utils.findRequiredViewAsType(source, R.id.requiredText, "field 'requiredText'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpSecondActivity target = this.target;
    // Clearing target first makes any later call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordLabel = null;
    target.birthdayLabel = null;
    target.emailSubscription = null;
    target.pushNotifications = null;
    target.birthday = null;
    target.password = null;
    target.nextButton = null;
    target.show = null;
    target.progressBar = null;
    target.successImage = null;
    target.errorImage = null;
    target.nextButtonText = null;
    target.selectFavLayout = null;
    target.selectFavText = null;
    target.selectFavTextTitle = null;
    target.requiredText = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    birthdayClickListenerView.setOnClickListener(null);
    birthdayClickListenerView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    selectFavLayoutView.setOnClickListener(null);
    selectFavLayoutView = null;
  }

  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private SignUpSecondActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View birthdayClickListenerView;
  private View nextButtonView;
  private View showPasswordView;
  private View selectFavLayoutView;
}
