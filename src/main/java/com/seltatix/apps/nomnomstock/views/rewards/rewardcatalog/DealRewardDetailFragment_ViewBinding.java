/*
 * Binds the deal detail fragment's views by hand in the ButterKnife pattern. The constructor finds
 * each required view by id in the given root, checks its type, stores it in the fragment's field
 * and attaches debouncing click listeners that call the fragment's handlers. It also keeps its own
 * reference to every clickable view so unbind can detach the listeners later. unbind clears the
 * fragment's fields and those listeners, and a second call throws.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class DealRewardDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how unbind detects that the bindings were already cleared.
   */
  private DealRewardDetailFragment target;

  /**
   * Held only so unbind can remove the listeners. locationLayout, topBtn and additionalDetailsText
   * have no fragment field, so these references are the only handle on them.
   */
  private View purchaseBtnView;

  private View backPurchaseBtnView;

  private View termsLayoutView;

  private View descriptionLayoutView;

  private View backTopBtnView;

  private View locationLayoutView;

  private View topBtnView;

  private View additionalDetailsTextView;

  public DealRewardDetailFragment_ViewBinding(DealRewardDetailFragment target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a listener.
    View view;
    // Each lookup throws when the id is missing from the layout or the view has another type. The
    // quoted description names the failing binding in that error.
    target.rewardImage = Utils.findRequiredViewAsType(source, R.id.rewardImage, "field 'rewardImage'", NomNomImageView.class);
    target.backRewardImage = Utils.findRequiredViewAsType(source, R.id.backRewardImage, "field 'backRewardImage'", NomNomImageView.class);
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", NomNomTextView.class);
    target.backRewardName = Utils.findRequiredViewAsType(source, R.id.backRewardName, "field 'backRewardName'", NomNomTextView.class);
    target.purchaseBtnText = Utils.findRequiredViewAsType(source, R.id.purchaseBtnText, "field 'purchaseBtnText'", TextView.class);
    target.backPurchaseBtnText = Utils.findRequiredViewAsType(source, R.id.backPurchaseBtnText, "field 'backPurchaseBtnText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.successImage = Utils.findRequiredView(source, R.id.successImage, "field 'successImage'");
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.lockImage, "field 'lockImage'", ImageView.class);
    target.backLockImage = Utils.findRequiredViewAsType(source, R.id.backLockImage, "field 'backLockImage'", ImageView.class);
    target.barCode = Utils.findRequiredViewAsType(source, R.id.barCode, "field 'barCode'", ImageView.class);
    target.backBarCode = Utils.findRequiredViewAsType(source, R.id.backBarCode, "field 'backBarCode'", ImageView.class);
    target.pointsText = Utils.findRequiredViewAsType(source, R.id.pointsText, "field 'pointsText'", TriangleLabelView.class);
    target.helperText = Utils.findRequiredViewAsType(source, R.id.helperText, "field 'helperText'", TextView.class);
    target.backHelperText = Utils.findRequiredViewAsType(source, R.id.backHelperText, "field 'backHelperText'", TextView.class);
    // The description names both the field and the handler, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.purchaseBtn, "field 'purchaseBtn' and method 'purchaseButtonPressed'");
    target.purchaseBtn = Utils.castView(view, R.id.purchaseBtn, "field 'purchaseBtn'", LinearLayout.class);
    purchaseBtnView = view;
    // The debouncing listener ignores a click that arrives before an earlier click has been
    // handled, so a quick double tap does not start two orders.
    purchaseBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseButtonPressed();
      }
    });
    // The back face's button is wired to the same handler as the front one.
    view = Utils.findRequiredView(source, R.id.backPurchaseBtn, "field 'backPurchaseBtn' and method 'purchaseButtonPressed'");
    target.backPurchaseBtn = Utils.castView(view, R.id.backPurchaseBtn, "field 'backPurchaseBtn'", LinearLayout.class);
    backPurchaseBtnView = view;
    backPurchaseBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseButtonPressed();
      }
    });
    target.backPurchaseBtnTop = Utils.findRequiredViewAsType(source, R.id.backPurchaseBtnTop, "field 'backPurchaseBtnTop'", ImageView.class);
    target.purchaseBtnTop = Utils.findRequiredViewAsType(source, R.id.purchaseBtnTop, "field 'purchaseBtnTop'", ImageView.class);
    target.backCardView = Utils.findRequiredView(source, R.id.backCardView, "field 'backCardView'");
    target.frontCardView = Utils.findRequiredView(source, R.id.frontCardView, "field 'frontCardView'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // Kept as a plain View, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.termsLayout, "field 'termsLayout' and method 'onTermsAndConditionsClick'");
    target.termsLayout = view;
    termsLayoutView = view;
    termsLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsClick();
      }
    });
    target.expiresText = Utils.findRequiredViewAsType(source, R.id.expiresText, "field 'expiresText'", NomNomTextView.class);
    target.backExpiresText = Utils.findRequiredViewAsType(source, R.id.backExpiresText, "field 'backExpiresText'", NomNomTextView.class);
    view = Utils.findRequiredView(source, R.id.descriptionLayout, "field 'descriptionLayout' and method 'onDescriptionClick'");
    target.descriptionLayout = view;
    descriptionLayoutView = view;
    descriptionLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescriptionClick();
      }
    });
    target.tooltipView = Utils.findRequiredViewAsType(source, R.id.tooltipView, "field 'tooltipView'", ToolTipRelativeLayout.class);
    target.metaContainer = Utils.findRequiredViewAsType(source, R.id.metaContainer, "field 'metaContainer'", RelativeLayout.class);
    target.dealTypeImg = Utils.findRequiredViewAsType(source, R.id.dealTypeImg, "field 'dealTypeImg'", ImageView.class);
    target.dealTypeText = Utils.findRequiredViewAsType(source, R.id.dealTypeText, "field 'dealTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backTopBtn, "field 'backTopBtn' and method 'onBackTopButtonClick'");
    target.backTopBtn = Utils.castView(view, R.id.backTopBtn, "field 'backTopBtn'", ImageView.class);
    backTopBtnView = view;
    backTopBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTopButtonClick();
      }
    });
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.available_all_locations, "field 'disclaimer'", TextView.class);
    // Only a click binding here. The fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.locationLayout, "method 'onParticipatingLocationClick'");
    locationLayoutView = view;
    locationLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParticipatingLocationClick();
      }
    });
    // topBtn and additionalDetailsText below both call flipCard, giving two ways to turn to the
    // back face.
    view = Utils.findRequiredView(source, R.id.topBtn, "method 'flipCard'");
    topBtnView = view;
    topBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flipCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.additionalDetailsText, "method 'flipCard'");
    additionalDetailsTextView = view;
    additionalDetailsTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flipCard();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local and cleared first, so every later call fails at the null check before
    // touching anything.
    DealRewardDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.rewardImage = null;
    target.backRewardImage = null;
    target.rewardName = null;
    target.backRewardName = null;
    target.purchaseBtnText = null;
    target.backPurchaseBtnText = null;
    target.progressBar = null;
    target.successImage = null;
    target.lockImage = null;
    target.backLockImage = null;
    target.barCode = null;
    target.backBarCode = null;
    target.pointsText = null;
    target.helperText = null;
    target.backHelperText = null;
    target.purchaseBtn = null;
    target.backPurchaseBtn = null;
    target.backPurchaseBtnTop = null;
    target.purchaseBtnTop = null;
    target.backCardView = null;
    target.frontCardView = null;
    target.container = null;
    target.termsLayout = null;
    target.expiresText = null;
    target.backExpiresText = null;
    target.descriptionLayout = null;
    target.tooltipView = null;
    target.metaContainer = null;
    target.dealTypeImg = null;
    target.dealTypeText = null;
    target.backTopBtn = null;
    target.disclaimer = null;

    // Each listener captures the fragment, so detaching it breaks the link from the old views back
    // to the fragment. Clearing the reference afterwards drops the view itself.
    purchaseBtnView.setOnClickListener(null);
    purchaseBtnView = null;
    backPurchaseBtnView.setOnClickListener(null);
    backPurchaseBtnView = null;
    termsLayoutView.setOnClickListener(null);
    termsLayoutView = null;
    descriptionLayoutView.setOnClickListener(null);
    descriptionLayoutView = null;
    backTopBtnView.setOnClickListener(null);
    backTopBtnView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    topBtnView.setOnClickListener(null);
    topBtnView = null;
    additionalDetailsTextView.setOnClickListener(null);
    additionalDetailsTextView = null;
  }
}
