/*
 * Binds GuestOrderTabFragment. The constructor fills messageTextView and iconImageView and routes
 * signUpOrLoginButton clicks to the method of the same name. unbind clears the fields and removes
 * the listener; the button view is kept only so that it can do so.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class GuestOrderTabFragment_ViewBinding implements Unbinder {
  private GuestOrderTabFragment target;

  private View signUpButtonView;

  public GuestOrderTabFragment_ViewBinding(final GuestOrderTabFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has the wrong class, and its
    // message names the field.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.signUpOrLoginButton, "method 'signUpOrLoginButton'");
    signUpButtonView = view;
    // The debouncing listener drops clicks that follow too closely and passes the clicked view p0
    // on as the handler's view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpOrLoginButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuestOrderTabFragment target = this.target;
    // target is cleared first, so a second call fails instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.iconImageView = null;

    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
  }
}
