/*
 * Sends clicks on the resendEmail view to EmailSentActivity.onClick through a debouncing listener
 * and removes the listener again in unbind, which throws if run twice. No view fields are filled,
 * since the activity binds only a click method.
 */
package com.seltatix.apps.nomnomstock.views.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class EmailSentActivity_ViewBinding implements Unbinder {
  private EmailSentActivity target;

  private View resendEmailView;

  public EmailSentActivity_ViewBinding(EmailSentActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description when the layout has no resendEmail view.
    view = Utils.findRequiredView(source, R.id.resendEmail, "method 'onClick'");
    resendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmailSentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    resendEmailView.setOnClickListener(null);
    resendEmailView = null;
  }
}
