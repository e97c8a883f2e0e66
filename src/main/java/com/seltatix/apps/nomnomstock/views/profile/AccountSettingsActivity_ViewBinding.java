/*
 * Connects AccountSettingsActivity's view fields and click handlers to the inflated layout when
 * the activity calls ButterKnife.bind. The constructor looks up each view by id, casts it to the
 * field type and fails if it is missing. It routes birthday, save and change-password clicks to
 * the activity's methods through debouncing listeners. The clicked views are kept so unbind can
 * detach their listeners after clearing every field.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;

public class AccountSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AccountSettingsActivity target;

  private View changePasswordView;

  private View saveButtonView;

  private View birthdayView;

  public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", MaterialEditText.class);
    // Birthday is both a field and a click target, so its view is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'showBirthdayDialog'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", MaterialEditText.class);
    birthdayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBirthdayDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.birthdayLock = Utils.findRequiredViewAsType(source, R.id.birthdaylock, "field 'birthdayLock'", ImageView.class);
    target.pushNotifications = Utils.findRequiredViewAsType(source, R.id.pushNotifications, "field 'pushNotifications'", SwitchCompat.class);
    target.emailSubscription = Utils.findRequiredViewAsType(source, R.id.emailSubscription, "field 'emailSubscription'", SwitchCompat.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
    target.notText = Utils.findRequiredViewAsType(source, R.id.notText, "field 'notText'", TextView.class);
    target.phonelock = Utils.findRequiredViewAsType(source, R.id.phonelock, "field 'phonelock'", ImageView.class);
    // The change-password view is only a click target and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'changePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingsActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.phoneNumber = null;
    target.birthday = null;
    target.saveButton = null;
    target.birthdayLock = null;
    target.pushNotifications = null;
    target.emailSubscription = null;
    target.emailText = null;
    target.notText = null;
    target.phonelock = null;

    // The click listeners are removed so these views no longer reference the activity.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
