/*
 * Fills MessageDetailActivity's messageDetail text view from the source view, failing if the
 * layout lacks it, and clears the field on unbind; a second unbind throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.messageDetail = Utils.findRequiredViewAsType(source, R.id.messageDetail, "field 'messageDetail'", NomNomTextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageDetail = null;
  }
}
