/*
 * Connects a SignUpActivity to its layout. The constructor finds each view by id, casts it into
 * the activity's field, and attaches debounced click handlers that call showBirthdayDialog and
 * createAccount. The two clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears every bound field and may be called only once.
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnonex.dairyqueen.production.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private SignUpActivity target;

  private View birthdayView;

  private View createAccountView;

  /**
   * Every lookup except the Facebook button is required and throws if the id is missing or the
   * view has a different type.
   */
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.password = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.password, "field 'password'", MaterialEditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'showBirthdayDialog'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", MaterialEditText.class);
    birthdayView = view;
    // Debouncing drops an immediate repeat tap, so a double tap opens the date dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBirthdayDialog();
      }
    });
    target.validationAlert = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
    // The Facebook button is optional and may be missing from the layout.
    target.facebookButton = Utils.findOptionalViewAsType(source, com.seltatix.apps.nomnomstock.R.id.facebook_button, "field 'facebookButton'", RelativeLayout.class);
    // Attaching the listener below makes the button clickable; SignUpActivity then turns
    // clickability off while the form is incomplete.
    view = Utils.findRequiredView(source, com.seltatix.apps.nomnomstock.R.id.createAccount, "field 'createAccountButton' and method 'createAccount'");
    target.createAccountButton = Utils.castView(view, com.seltatix.apps.nomnomstock.R.id.createAccount, "field 'createAccountButton'", Button.class);
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createAccount();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // After the first call, the target is null, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.password = null;
    target.phoneNumber = null;
    target.birthday = null;
    target.validationAlert = null;
    // This binding attaches no listener to facebookButton, so only the field is cleared; the
    // activity's own listener stays on the view.
    target.facebookButton = null;
    target.createAccountButton = null;

    // Removes the listeners, which capture the activity, before dropping the kept view references.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
