/*
 * Connects the deal detail fragment's fields and click handlers to views in its inflated layout,
 * using ButterKnife's helper methods. The constructor finds each view by id and stores it in the
 * matching fragment field. For clickable views it also keeps a private reference and installs a
 * debouncing listener that calls back into the fragment. unbind reverses both steps by clearing
 * the fragment's view fields and removing each listener. It may run once per binding, and a second
 * call throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

import jp.shts.android.library.TriangleLabelView;

public class DealRichMessageDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, where null marks the binding as already
   * released.
   */
  private DealRichMessageDetailFragment target;

  /**
   * These fields hold every clickable view, including views the fragment has no field for (the
   * description layout, topBtn, additionalDetailsText and backTopBtn), so unbind can remove their
   * listeners.
   */
  private View termsLayoutView;

  private View purchaseBtnView;

  private View backPurchaseBtnView;

  private View descriptionLayoutView;

  private View topBtnView;

  private View additionalDetailsTextView;

  private View backTopBtnView;

  public DealRichMessageDetailFragment_ViewBinding(final DealRichMessageDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type. A layout change that drops or retypes one of
    // these views therefore fails here, at bind time.
    target.rewardImage = Utils.findRequiredViewAsType(source, R.id.rewardImage, "field 'rewardImage'", NomNomImageView.class);
    target.backRewardImage = Utils.findRequiredViewAsType(source, R.id.backRewardImage, "field 'backRewardImage'", NomNomImageView.class);
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", NomNomTextView.class);
    target.backRewardName = Utils.findRequiredViewAsType(source, R.id.backRewardName, "field 'backRewardName'", NomNomTextView.class);
    target.purchaseBtnText = Utils.findRequiredViewAsType(source, R.id.purchaseBtnText, "field 'purchaseBtnText'", TextView.class);
    target.backPurchaseBtnText = Utils.findRequiredViewAsType(source, R.id.backPurchaseBtnText, "field 'backPurchaseBtnText'", TextView.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.lockImage, "field 'lockImage'", ImageView.class);
    target.backLockImage = Utils.findRequiredViewAsType(source, R.id.backLockImage, "field 'backLockImage'", ImageView.class);
    target.barCode = Utils.findRequiredViewAsType(source, R.id.barCode, "field 'barCode'", ImageView.class);
    target.backBarCode = Utils.findRequiredViewAsType(source, R.id.backBarCode, "field 'backBarCode'", ImageView.class);
    target.pointsText = Utils.findRequiredViewAsType(source, R.id.pointsText, "field 'pointsText'", TriangleLabelView.class);
    target.helperText = Utils.findRequiredViewAsType(source, R.id.helperText, "field 'helperText'", TextView.class);
    target.backHelperText = Utils.findRequiredViewAsType(source, R.id.backHelperText, "field 'backHelperText'", TextView.class);
    // These two are only used as plain View, so they are looked up without a cast.
    target.backCardView = Utils.findRequiredView(source, R.id.backCardView, "field 'backCardView'");
    target.frontCardView = Utils.findRequiredView(source, R.id.frontCardView, "field 'frontCardView'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The description names both the field and the handler, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.termsLayout, "field 'termsLayout' and method 'onTermsAndConditionsClick'");
    target.termsLayout = view;
    termsLayoutView = view;
    // DebouncingOnClickListener shares one enabled flag among all such listeners and re-enables it
    // on the next main-loop pass. A fast double tap, or a tap on a second bound button at the same
    // moment, therefore reaches only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTermsAndConditionsClick();
      }
    });
    target.expiresText = Utils.findRequiredViewAsType(source, R.id.expiresText, "field 'expiresText'", NomNomTextView.class);
    target.backExpiresText = Utils.findRequiredViewAsType(source, R.id.backExpiresText, "field 'backExpiresText'", NomNomTextView.class);
    view = Utils.findRequiredView(source, R.id.purchaseBtn, "field 'purchaseBtn' and method 'purchaseButtonPressed'");
    // The view is found untyped first so the same object serves both as the LinearLayout field and
    // as the reference used in unbind.
    target.purchaseBtn = Utils.castView(view, R.id.purchaseBtn, "field 'purchaseBtn'", LinearLayout.class);
    purchaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.purchaseButtonPressed();
      }
    });
    // Front and back purchase buttons both call purchaseButtonPressed, so either face launches the
    // same deep link.
    view = Utils.findRequiredView(source, R.id.backPurchaseBtn, "field 'backPurchaseBtn' and method 'purchaseButtonPressed'");
    target.backPurchaseBtn = Utils.castView(view, R.id.backPurchaseBtn, "field 'backPurchaseBtn'", LinearLayout.class);
    backPurchaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.purchaseButtonPressed();
      }
    });
    target.backPurchaseBtnTop = Utils.findRequiredViewAsType(source, R.id.backPurchaseBtnTop, "field 'backPurchaseBtnTop'", ImageView.class);
    target.purchaseBtnTop = Utils.findRequiredViewAsType(source, R.id.purchaseBtnTop, "field 'purchaseBtnTop'", ImageView.class);
    target.locationLayout = Utils.findRequiredView(source, R.id.locationLayout, "field 'locationLayout'");
    target.tooltipView = Utils.findRequiredViewAsType(source, R.id.tooltipView, "field 'tooltipView'", ToolTipRelativeLayout.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.available_all_locations, "field 'disclaimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.descriptionLayout, "method 'onDescriptionClick'");
    descriptionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDescriptionClick();
      }
    });
    // topBtn and additionalDetailsText both call flipCard, while only backTopBtn below flips the
    // card back.
    view = Utils.findRequiredView(source, R.id.topBtn, "method 'flipCard'");
    topBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.flipCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.additionalDetailsText, "method 'flipCard'");
    additionalDetailsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.flipCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.backTopBtn, "method 'onBackTopButtonClick'");
    backTopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackTopButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so its fields can still be
    // reset below while the binding already counts as released.
    DealRichMessageDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the fragment holds no reference to views of a
    // discarded layout.
    target.rewardImage = null;
    target.backRewardImage = null;
    target.rewardName = null;
    target.backRewardName = null;
    target.purchaseBtnText = null;
    target.backPurchaseBtnText = null;
    target.lockImage = null;
    target.backLockImage = null;
    target.barCode = null;
    target.backBarCode = null;
    target.pointsText = null;
    target.helperText = null;
    target.backHelperText = null;
    target.backCardView = null;
    target.frontCardView = null;
    target.container = null;
    target.termsLayout = null;
    target.expiresText = null;
    target.backExpiresText = null;
    target.purchaseBtn = null;
    target.backPurchaseBtn = null;
    target.backPurchaseBtnTop = null;
    target.purchaseBtnTop = null;
    target.locationLayout = null;
    target.tooltipView = null;
    target.disclaimer = null;

    // Removing the listeners drops each view's link to its anonymous listener, which captured the
    // fragment as target.
    termsLayoutView.setOnClickListener(null);
    termsLayoutView = null;
    purchaseBtnView.setOnClickListener(null);
    purchaseBtnView = null;
    backPurchaseBtnView.setOnClickListener(null);
    backPurchaseBtnView = null;
    descriptionLayoutView.setOnClickListener(null);
    descriptionLayoutView = null;
    topBtnView.setOnClickListener(null);
    topBtnView = null;
    additionalDetailsTextView.setOnClickListener(null);
    additionalDetailsTextView = null;
    backTopBtnView.setOnClickListener(null);
    backTopBtnView = null;
  }
}
