/*
 * Binds BasketRewardDetailFragment's purchase clicks on top of the inherited
 * DealRewardDetailFragment bindings. The parent constructor runs first, then both the front and
 * back purchase buttons route through a DebouncingOnClickListener to purchaseButtonPressed. unbind
 * detaches both listeners and then calls the parent's unbind; a second call throws
 * IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealRewardDetailFragment_ViewBinding;

public class BasketRewardDetailFragment_ViewBinding extends DealRewardDetailFragment_ViewBinding {
  /**
   * Typed as the subclass so the click handlers can reach purchaseButtonPressed.
   */
  private BasketRewardDetailFragment target;

  private View purchaseBtnView;

  private View backPurchaseBtnView;

  public BasketRewardDetailFragment_ViewBinding(final BasketRewardDetailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // No field takes this view, only the method, so it is kept here solely to remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.purchaseBtn, "method 'purchaseButtonPressed'");
    purchaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.purchaseButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.backPurchaseBtn, "method 'purchaseButtonPressed'");
    backPurchaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.purchaseButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    BasketRewardDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    purchaseBtnView.setOnClickListener(null);
    purchaseBtnView = null;
    backPurchaseBtnView.setOnClickListener(null);
    backPurchaseBtnView = null;

    // The parent's unbind runs last, after this class's own listeners are removed.
    super.unbind();
  }
}
