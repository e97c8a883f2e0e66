/*
 * Fills FeedbackActivity's fourteen view fields from the given root and sends taps on the send
 * button to sendFeedback. Each lookup is required and typed, so a layout missing an id, or using
 * another view class for it, fails during binding. unbind reverses this: it nulls every field and
 * removes the click listener, so the views no longer refer to the activity.
 */
package com.seltatix.apps.nomnomstock.views.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.login.CustomTextInputLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on it.
   */
  private View sendFeedbackView;

  /**
   * The constructor has to finish before any activity helper touches these fields, which is why
   * FeedbackActivity.onCreate binds right after setContentView.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.feedbackSeekBar, "field 'seekbar'", RatingBar.class);
    // One lookup serves both the field and the click binding, so the view is found and cast once;
    // if the id is missing, the message names both.
    view = Utils.findRequiredView(source, R.id.sendFeedback, "field 'sendFeedback' and method 'sendFeedback'");
    target.sendFeedback = Utils.castView(view, R.id.sendFeedback, "field 'sendFeedback'", Button.class);
    sendFeedbackView = view;
    // The debouncing wrapper drops taps that follow the first one before clicks are re-enabled, so
    // a rapid double tap calls sendFeedback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendFeedback();
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.feedbackMessage = Utils.findRequiredViewAsType(source, R.id.feedbackMessage, "field 'feedbackMessage'", MaterialEditText.class);
    // These ids come from a different R class than most of the others, but the lookup and cast
    // work the same way.
    target.emailEditText = Utils.findRequiredViewAsType(source, com.selnonex.dairyqueen.production.R.id.emailAddress, "field 'emailEditText'", MaterialEditText.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.emailLabel, "field 'emailLabel'", CustomTextInputLayout.class);
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.firstNameLabel, "field 'firstNameLabel'", CustomTextInputLayout.class);
    target.lastNameLabel = Utils.findRequiredViewAsType(source, R.id.lastNameLabel, "field 'lastNameLabel'", CustomTextInputLayout.class);
    target.guestPhoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.guestPhoneNumberLabel, "field 'guestPhoneNumberLabel'", CustomTextInputLayout.class);
    target.feedbackMessageLabel = Utils.findRequiredViewAsType(source, R.id.feedbackMessageLabel, "field 'feedbackMessageLabel'", CustomTextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, com.selnonex.dairyqueen.production.R.id.firstName, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, com.selnonex.dairyqueen.production.R.id.lastName, "field 'lastNameEditText'", EditText.class);
    target.guestPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.guestPhoneNumber, "field 'guestPhoneNumberEditText'", MaterialEditText.class);
    target.restaurantFeedbackLinkText = Utils.findRequiredViewAsType(source, R.id.restaurantFeedbackLinkText, "field 'restaurantFeedbackLinkText'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and the field cleared before anything else, so repeat calls stop
    // at the null check.
    FeedbackActivity target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    // Nulling every field releases the activity's references to the views of its layout.
    target.seekbar = null;
    target.sendFeedback = null;
    target.background = null;
    target.feedbackMessage = null;
    target.emailEditText = null;
    target.emailLabel = null;
    target.firstNameLabel = null;
    target.lastNameLabel = null;
    target.guestPhoneNumberLabel = null;
    target.feedbackMessageLabel = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.guestPhoneNumberEditText = null;
    target.restaurantFeedbackLinkText = null;

    // Removing the listener breaks the link from the send button back to the activity.
    sendFeedbackView.setOnClickListener(null);
    sendFeedbackView = null;
  }
}
