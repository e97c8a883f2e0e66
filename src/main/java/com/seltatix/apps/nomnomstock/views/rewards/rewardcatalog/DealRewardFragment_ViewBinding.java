/*
 * Connects DealRewardFragment's annotated fields and click handlers to the views in a given
 * layout. The constructor looks up each id, checks its type, writes the fragment field and, for
 * clickable views, attaches a DebouncingOnClickListener that forwards to the matching fragment
 * method. Every clickable view is also kept in a private field so that unbind can detach its
 * listener. unbind clears all of these fields and may run only once.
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

import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

/**
 * Holds the fragment until unbind. The View fields keep the clickable views, including
 * termsLayout, topBtn and additionalDetailsText, which have no field on the fragment.
 */
public class DealRewardFragment_ViewBinding implements Unbinder {
  private DealRewardFragment target;

  private View redeemButtonView;
  private View backTopButtonView;
  private View descriptionLayoutView;
  private View locationLayoutView;
  private View purchaseButtonView;
  private View backPurchaseButtonView;
  private View termsLayoutView;

  private View topButtonView;

  private View additionalDetailsView;

  /**
   * The Utils lookups fail when an id is missing from source or has the wrong type; the quoted
   * description names the field and method in that error.
   */
  public DealRewardFragment_ViewBinding(final DealRewardFragment target, View source) {
    this.target = target;

    target.rewardImage = Utils.findRequiredViewAsType(source, R.id.rewardImage, "field 'rewardImage'", NomNomImageView.class);
    target.backRewardImage = Utils.findRequiredViewAsType(source, R.id.backRewardImage, "field 'backRewardImage'", NomNomImageView.class);
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", NomNomTextView.class);
    target.backRewardName = Utils.findRequiredViewAsType(source, R.id.backRewardName, "field 'backRewardName'", NomNomTextView.class);
    // One local variable is reused for each clickable view: each view is stored in its own field
    // before the variable is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.redeemButton, "field 'redeemButton' and method 'redeemButtonPressed'");
    target.redeemButton = Utils.castView(view, R.id.redeemButton, "field 'redeemButton'", NomNomButton.class);
    redeemButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // redeemButtonPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redeemButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.backTopBtn, "field 'backTopBtn' and method 'onBackTopButtonClick'");
    target.backTopBtn = Utils.castView(view, R.id.backTopBtn, "field 'backTopBtn'", ImageView.class);
    backTopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTopButtonClick();
      }
    });
    // Looked up as a plain View, so no cast check is made.
    target.backCardView = Utils.findRequiredView(source, R.id.backCardView, "field 'backCardView'");
    target.frontCardView = Utils.findRequiredViewAsType(source, R.id.frontCardView, "field 'frontCardView'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.expiresText = Utils.findRequiredViewAsType(source, R.id.expiresText, "field 'expiresText'", NomNomTextView.class);
    target.backExpiresText = Utils.findRequiredViewAsType(source, R.id.backExpiresText, "field 'backExpiresText'", NomNomTextView.class);
    target.backExpiresParticipating = Utils.findRequiredViewAsType(source, R.id.backExpiresParticipating, "field 'backExpiresParticipating'", NomNomTextView.class);
    // The description row is both a field and a click target; updateLocationVisibility may hide
    // it, which also removes the click.
    view = Utils.findRequiredView(source, R.id.descriptionLayout, "field 'descriptionLayout' and method 'onDescriptionClick'");
    target.descriptionLayout = view;
    descriptionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescriptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.locationLayout, "field 'locationLayout' and method 'onParticipatingLocationClick'");
    target.locationLayout = view;
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParticipatingLocationClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.loadingMessage = Utils.findRequiredViewAsType(source, R.id.loadingMessage, "field 'loadingMessage'", TextView.class);
    target.redeemDetails = Utils.findRequiredView(source, R.id.redeemDetails, "field 'redeemDetails'");
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.errorImage, "field 'errorImage'", ImageView.class);
    target.errorIndicator = Utils.findRequiredViewAsType(source, R.id.errorIndicator, "field 'errorIndicator'", TextView.class);
    target.redeemDetail1 = Utils.findRequiredViewAsType(source, R.id.redeemDetail1, "field 'redeemDetail1'", TextView.class);
    target.redeemDetail2 = Utils.findRequiredViewAsType(source, R.id.redeemDetail2, "field 'redeemDetail2'", TextView.class);
    target.redeemDetail3 = Utils.findRequiredViewAsType(source, R.id.redeemDetail3, "field 'redeemDetail3'", TextView.class);
    target.metaContainer = Utils.findRequiredViewAsType(source, R.id.metaContainer, "field 'metaContainer'", RelativeLayout.class);
    target.dealTypeImg = Utils.findRequiredViewAsType(source, R.id.dealTypeImg, "field 'dealTypeImg'", ImageView.class);
    target.dealTypeText = Utils.findRequiredViewAsType(source, R.id.dealTypeText, "field 'dealTypeText'", TextView.class);
    // The disclaimer field is bound to the view with id available_all_locations.
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.available_all_locations, "field 'disclaimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchaseBtn, "field 'purchaseBtn' and method 'purchaseButtonPressed'");
    target.purchaseBtn = Utils.castView(view, R.id.purchaseBtn, "field 'purchaseBtn'", LinearLayout.class);
    purchaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseButtonPressed();
      }
    });
    // The front and back purchase buttons both call purchaseButtonPressed.
    view = Utils.findRequiredView(source, R.id.backPurchaseBtn, "field 'backPurchaseBtn' and method 'purchaseButtonPressed'");
    target.backPurchaseBtn = Utils.castView(view, R.id.backPurchaseBtn, "field 'backPurchaseBtn'", LinearLayout.class);
    backPurchaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseButtonPressed();
      }
    });
    // termsLayout has a click handler but no fragment field, so it is kept only in
    // termsLayoutView.
    view = Utils.findRequiredView(source, R.id.termsLayout, "method 'onTermsAndConditionsClick'");
    termsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsClick();
      }
    });
    // topBtn and additionalDetailsText both call flipCard; the flipped flag in the fragment stops
    // a second flip.
    view = Utils.findRequiredView(source, R.id.topBtn, "method 'flipCard'");
    topButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flipCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.additionalDetailsText, "method 'flipCard'");
    additionalDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flipCard();
      }
    });
  }

  /**
   * Nulls every fragment field and detaches every listener.
   */
  @Override
  public void unbind() {
    DealRewardFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a failure partway through still marks
    // this binding as used.
    this.target = null;

    target.rewardImage = null;
    target.backRewardImage = null;
    target.rewardName = null;
    target.backRewardName = null;
    target.redeemButton = null;
    target.backTopBtn = null;
    target.backCardView = null;
    target.frontCardView = null;
    target.container = null;
    target.expiresText = null;
    target.backExpiresText = null;
    target.backExpiresParticipating = null;
    target.descriptionLayout = null;
    target.locationLayout = null;
    target.progressBar = null;
    target.loadingMessage = null;
    target.redeemDetails = null;
    target.errorImage = null;
    target.errorIndicator = null;
    target.redeemDetail1 = null;
    target.redeemDetail2 = null;
    target.redeemDetail3 = null;
    target.metaContainer = null;
    target.dealTypeImg = null;
    target.dealTypeText = null;
    target.disclaimer = null;
    target.purchaseBtn = null;
    target.backPurchaseBtn = null;

    // Removing each listener breaks the path from the views back to the fragment held by the
    // listener objects.
    redeemButtonView.setOnClickListener(null);
    redeemButtonView = null;
    backTopButtonView.setOnClickListener(null);
    backTopButtonView = null;
    descriptionLayoutView.setOnClickListener(null);
    descriptionLayoutView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    purchaseButtonView.setOnClickListener(null);
    purchaseButtonView = null;
    backPurchaseButtonView.setOnClickListener(null);
    backPurchaseButtonView = null;
    termsLayoutView.setOnClickListener(null);
    termsLayoutView = null;
    topButtonView.setOnClickListener(null);
    topButtonView = null;
    additionalDetailsView.setOnClickListener(null);
    additionalDetailsView = null;
  }
}
