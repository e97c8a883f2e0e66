/*
 * Links GiftCardTransferSuccessActivity's three display fields to their views, sends taps on the
 * done button to onClick, and undoes both in unbind. The done button is bound only for its click,
 * so it has a stored view but no activity field.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GiftCardTransferSuccessActivity_ViewBinding implements Unbinder {
  private GiftCardTransferSuccessActivity target;

  private View doneBtnView;

  public GiftCardTransferSuccessActivity_ViewBinding(final GiftCardTransferSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.successText = Utils.findRequiredViewAsType(source, R.id.successText, "field 'successText'", NomNomTextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
    target.recipientImage = Utils.findRequiredViewAsType(source, R.id.recipientImage, "field 'recipientImage'", ImageView.class);
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.doneBtn, "method 'onClick'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GiftCardTransferSuccessActivity target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successText = null;
    target.userAvatar = null;
    target.recipientImage = null;

    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
