/*
 * Connects LogInActivity's fields and click handlers to the views inside a given root view. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it into
 * the activity. It also wraps the show toggle, the log-in button and the forgot-password link in
 * debouncing click listeners that call the matching activity methods. unbind later nulls those
 * fields and detaches the listeners, and it may succeed only once.
 */
package com.seltatix.apps.nomnomstock.views.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnonex.dairyqueen.production.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LogInActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private LogInActivity target;

  /**
   * Views that carry listeners are kept here so unbind can still detach them after the activity's
   * own fields are nulled.
   */
  private View showView;

  private View logInButtonView;

  private View forgotPasswordView;

  public LogInActivity_ViewBinding(final LogInActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // description names the field in the message.
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.password = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.password, "field 'password'", MaterialEditText.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.emailLabel, "field 'emailLabel'", CustomTextInputLayout.class);
    target.passwordLabel = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.passwordLabel, "field 'passwordLabel'", CustomTextInputLayout.class);
    // This view is both a field and a click target, so it is found once and then cast and wired.
    view = Utils.findRequiredView(source, com.seltatix.apps.nomnomstock.R.id.show, "field 'show' and method 'showPassword'");
    target.show = Utils.castView(view, com.seltatix.apps.nomnomstock.R.id.show, "field 'show'", TextView.class);
    showView = view;
    // The debouncing listener ignores further taps until the main thread has re-enabled clicks
    // after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPassword();
      }
    });
    view = Utils.findRequiredView(source, com.seltatix.apps.nomnomstock.R.id.logInButton, "field 'logInButton' and method 'onClick'");
    target.logInButton = Utils.castView(view, com.seltatix.apps.nomnomstock.R.id.logInButton, "field 'logInButton'", RelativeLayout.class);
    logInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.successImage = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.successImage, "field 'successImage'", ImageView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.errorImage, "field 'errorImage'", ImageView.class);
    target.logInButtonText = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.logInButtonText, "field 'logInButtonText'", TextView.class);
    // The forgot-password link has no field; only its click is bound.
    view = Utils.findRequiredView(source, com.seltatix.apps.nomnomstock.R.id.forgotPassword, "method 'forgotPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    LogInActivity target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailAddress = null;
    target.password = null;
    target.emailLabel = null;
    target.passwordLabel = null;
    target.show = null;
    target.logInButton = null;
    target.progressBar = null;
    target.successImage = null;
    target.errorImage = null;
    target.logInButtonText = null;

    // Listeners are removed last, so the views no longer call into the activity once the bindings
    // are cleared.
    showView.setOnClickListener(null);
    showView = null;
    logInButtonView.setOnClickListener(null);
    logInButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
