/*
 * Fills the notification settings activity's five view fields with ButterKnife lookups and clears
 * them again in unbind, which may run only once.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnonex.dairyqueen.production.R;

/**
 * This file imports the com.selnonex.dairyqueen.production R class. The bare R ids are the two
 * switches, and the other three ids name the nomnomstock R class explicitly. They must match the
 * activity's BindView ids.
 */
public class NotificationPreferencesActivity_ViewBinding implements Unbinder {
  private NotificationPreferencesActivity target;

  public NotificationPreferencesActivity_ViewBinding(NotificationPreferencesActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the given class, naming the quoted
    // field. The switches must therefore be SwitchCompat views in the layout.
    target.pushNotifications = Utils.findRequiredViewAsType(source, R.id.pushNotifications, "field 'pushNotifications'", SwitchCompat.class);
    target.emailSubscription = Utils.findRequiredViewAsType(source, R.id.emailSubscription, "field 'emailSubscription'", SwitchCompat.class);
    target.background = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.background, "field 'background'", ImageView.class);
    target.emailText = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.emailText, "field 'emailText'", TextView.class);
    // notText is the hint that the activity shows while push notifications are off, and emailText
    // is the one for email.
    target.notText = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.notText, "field 'notText'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationPreferencesActivity target = this.target;
    // A second unbind throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushNotifications = null;
    target.emailSubscription = null;
    target.background = null;
    target.emailText = null;
    target.notText = null;
  }
}
