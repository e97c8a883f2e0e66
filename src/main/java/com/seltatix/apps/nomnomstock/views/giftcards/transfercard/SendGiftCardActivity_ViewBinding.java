/*
 * Sends taps on the send screen's two buttons and two layouts to its four handlers, and detaches
 * them again in unbind. No activity fields are bound here. The constructor therefore only finds
 * each required view, keeps it, and attaches a DebouncingOnClickListener that calls the matching
 * handler. A missing id fails with the quoted description.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.apps.nomnomstock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SendGiftCardActivity_ViewBinding implements Unbinder {
  private SendGiftCardActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View buyNewCardBtnView;

  private View buyGiftCardLayoutView;

  private View transferExistingCardBtnView;

  private View transferLayoutView;

  public SendGiftCardActivity_ViewBinding(final SendGiftCardActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.buyNewCardBtn, "method 'buyCardPressed'");
    buyNewCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buyCardPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.butGiftCardLayout, "method 'buyGiftCardLayout'");
    buyGiftCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buyGiftCardLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.transferExistingCardBtn, "method 'transferExistingCardPressed'");
    transferExistingCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.transferExistingCardPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.transferLayout, "method 'transferLayoutPressed'");
    transferLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.transferLayoutPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // There are no activity fields to null here, so the check and reset act on the target field
    // directly, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops these views from calling back into the activity after unbind.
    buyNewCardBtnView.setOnClickListener(null);
    buyNewCardBtnView = null;
    buyGiftCardLayoutView.setOnClickListener(null);
    buyGiftCardLayoutView = null;
    transferExistingCardBtnView.setOnClickListener(null);
    transferExistingCardBtnView = null;
    transferLayoutView.setOnClickListener(null);
    transferLayoutView = null;
  }
}
