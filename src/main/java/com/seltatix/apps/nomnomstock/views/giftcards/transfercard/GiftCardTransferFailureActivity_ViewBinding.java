/*
 * Connects GiftCardTransferFailureActivity's annotated fields and click handlers to the views of
 * its layout, and disconnects them again. The constructor finds each required view by id in the
 * source view and casts it into the matching activity field. For the three buttons it also keeps
 * the view and attaches a listener that forwards clicks to retryClicked, onTryAgainClick or
 * onClick. unbind reverses all of this once: it clears the stored target, nulls every bound field
 * and removes the three listeners.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GiftCardTransferFailureActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target marks the bindings as already cleared.
   */
  private GiftCardTransferFailureActivity target;

  /**
   * The button views are kept apart from the activity fields, so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View tryAgainBtnView;

  private View retryBtnView;

  private View sendMsgBtnView;

  public GiftCardTransferFailureActivity_ViewBinding(final GiftCardTransferFailureActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so the
    // layout and the activity's fields must stay in step.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'retryClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // leads to a single retryClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.retryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tryAgainBtn, "field 'tryAgainBtn' and method 'onTryAgainClick'");
    target.tryAgainBtn = Utils.castView(view, R.id.tryAgainBtn, "field 'tryAgainBtn'", Button.class);
    tryAgainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgainClick();
      }
    });
    target.failText = Utils.findRequiredViewAsType(source, R.id.failText, "field 'failText'", NomNomTextView.class);
    target.failInstructionText = Utils.findRequiredViewAsType(source, R.id.failInstructionText, "field 'failInstructionText'", NomNomTextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sendMsgBtn, "field 'sendMsgBtn' and method 'onClick'");
    target.sendMsgBtn = Utils.castView(view, R.id.sendMsgBtn, "field 'sendMsgBtn'", Button.class);
    sendMsgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.recipientImage = Utils.findRequiredViewAsType(source, R.id.recipientImage, "field 'recipientImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftCardTransferFailureActivity target = this.target;
    // A second unbind throws here, because the first one set target to null before clearing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryBtn = null;
    target.tryAgainBtn = null;
    target.failText = null;
    target.failInstructionText = null;
    target.userAvatar = null;
    target.sendMsgBtn = null;
    target.recipientImage = null;

    // Listeners are removed through the stored views, which still hold the buttons after the
    // activity fields above were nulled.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
    tryAgainBtnView.setOnClickListener(null);
    tryAgainBtnView = null;
    sendMsgBtnView.setOnClickListener(null);
    sendMsgBtnView = null;
  }
}
