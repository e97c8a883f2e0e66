/*
 * Connects DealRedeemableDetailFragment to its inflated layout for ButterKnife. The constructor
 * looks up each required view by id, stores it in the matching fragment field, and attaches a
 * DebouncingOnClickListener to each clickable view that forwards to the fragment's handler.
 * Clickable views are also kept in private fields here, so unbind can detach their listeners after
 * clearing the fragment's references. unbind undoes the constructor's work by clearing those
 * fields and listeners.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.View;
import android.widget.ImageView;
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

/**
 * Holds the fragment until unbind; Unbinder is the type ButterKnife.bind hands back to the caller.
 */
public class DealRedeemableDetailFragment_ViewBinding implements Unbinder {
	private DealRedeemableDetailFragment target;

	/**
	 * source is the root view; each findRequired call fails with an error quoting its description
	 * string when the id is missing, so every view listed here must exist in the layout passed as
	 * source.
	 */
	public DealRedeemableDetailFragment_ViewBinding(DealRedeemableDetailFragment target, View source) {
		this.target = target;

		target.rewardImage = Utils.findRequiredViewAsType(source, R.id.rewardImage, "field 'rewardImage'", NomNomImageView.class);
		target.backRewardImage = Utils.findRequiredViewAsType(source, R.id.backRewardImage, "field 'backRewardImage'", NomNomImageView.class);
		target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", NomNomTextView.class);
		target.backRewardName = Utils.findRequiredViewAsType(source, R.id.backRewardName, "field 'backRewardName'", NomNomTextView.class);
		target.purchaseBtnText = Utils.findRequiredViewAsType(source, R.id.purchaseBtnText, "field 'purchaseBtnText'", TextView.class);
		target.backPurchaseBtnText = Utils.findRequiredViewAsType(source, R.id.backPurchaseBtnText, "field 'backPurchaseBtnText'", TextView.class);
		target.purchaseBtnTop = Utils.findRequiredView(source, R.id.purchaseBtnTop, "field 'purchaseBtnTop'");
		target.backPurchaseBtnTop = Utils.findRequiredView(source, R.id.backPurchaseBtnTop, "field 'backPurchaseBtnTop'");
		// The chained assignment stores the view in both the fragment field and purchaseBtnView;
		// unbind uses the second copy to remove the listener.
		purchaseBtnView = target.purchaseBtn = Utils.findRequiredView(source, R.id.purchaseBtn, "field 'purchaseBtn' and method 'purchaseButtonPressed'");
		// DebouncingOnClickListener suppresses a second click that arrives before the first has
		// been handled, so a fast double tap runs the handler once.
		purchaseBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.purchaseButtonPressed();
			}
		});
		// The back purchase button calls the same purchaseButtonPressed handler.
		backPurchaseBtnView = target.backPurchaseBtn = Utils.findRequiredView(source, R.id.backPurchaseBtn, "field 'backPurchaseBtn' and method 'purchaseButtonPressed'");
		backPurchaseBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.purchaseButtonPressed();
			}
		});
		target.lockImage = Utils.findRequiredViewAsType(source, R.id.lockImage, "field 'lockImage'", ImageView.class);
		target.backLockImage = Utils.findRequiredViewAsType(source, R.id.backLockImage, "field 'backLockImage'", ImageView.class);
		target.barCode = Utils.findRequiredViewAsType(source, R.id.barCode, "field 'barCode'", ImageView.class);
		target.backBarCode = Utils.findRequiredViewAsType(source, R.id.backBarCode, "field 'backBarCode'", ImageView.class);
		// Found as a plain View first so the listener can be set on it, then cast to ImageView for
		// the field; castView fails with the description if the type does not match.
		backTopBtnView = Utils.findRequiredView(source, R.id.backTopBtn, "field 'backTopBtn' and method 'onBackTopButtonClick'");
		target.backTopBtn = Utils.castView(backTopBtnView, R.id.backTopBtn, "field 'backTopBtn'", ImageView.class);
		backTopBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackTopButtonClick();
			}
		});
		target.pointsText = Utils.findRequiredViewAsType(source, R.id.pointsText, "field 'pointsText'", TriangleLabelView.class);
		target.helperText = Utils.findRequiredViewAsType(source, R.id.helperText, "field 'helperText'", TextView.class);
		target.backHelperText = Utils.findRequiredViewAsType(source, R.id.backHelperText, "field 'backHelperText'", TextView.class);
		target.backCardView = Utils.findRequiredView(source, R.id.backCardView, "field 'backCardView'");
		target.frontCardView = Utils.findRequiredView(source, R.id.frontCardView, "field 'frontCardView'");
		target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
		termsLayoutView = target.termsLayout = Utils.findRequiredView(source, R.id.termsLayout, "field 'termsLayout' and method 'onTermsAndConditionsClick'");
		termsLayoutView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTermsAndConditionsClick();
			}
		});
		target.expiresText = Utils.findRequiredViewAsType(source, R.id.expiresText, "field 'expiresText'", NomNomTextView.class);
		target.backExpiresText = Utils.findRequiredViewAsType(source, R.id.backExpiresText, "field 'backExpiresText'", NomNomTextView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		target.successImage = Utils.findRequiredViewAsType(source, R.id.successImage, "field 'successImage'", ImageView.class);
		target.errorImage = Utils.findRequiredViewAsType(source, R.id.errorImage, "field 'errorImage'", ImageView.class);
		target.backProgressBar = Utils.findRequiredViewAsType(source, R.id.backProgressBar, "field 'backProgressBar'", ProgressBar.class);
		target.backSuccessImage = Utils.findRequiredViewAsType(source, R.id.backSuccessImage, "field 'backSuccessImage'", ImageView.class);
		target.backErrorImage = Utils.findRequiredViewAsType(source, R.id.backErrorImage, "field 'backErrorImage'", ImageView.class);
		target.tooltipView = Utils.findRequiredViewAsType(source, R.id.tooltipView, "field 'tooltipView'", ToolTipRelativeLayout.class);
		target.metaContainer = Utils.findRequiredViewAsType(source, R.id.metaContainer, "field 'metaContainer'", RelativeLayout.class);
		target.dealTypeImg = Utils.findRequiredViewAsType(source, R.id.dealTypeImg, "field 'dealTypeImg'", ImageView.class);
		target.dealTypeText = Utils.findRequiredViewAsType(source, R.id.dealTypeText, "field 'dealTypeText'", TextView.class);
		// The fragment's disclaimer field maps to the available_all_locations id, not to a view
		// named disclaimer.
		target.disclaimer = Utils.findRequiredViewAsType(source, R.id.available_all_locations, "field 'disclaimer'", TextView.class);
		// topBtn has no fragment field; it is found only to attach the flipCard listener and is
		// held in topBtnView for unbind.
		topBtnView = Utils.findRequiredView(source, R.id.topBtn, "method 'flipCard'");
		topBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.flipCard();
			}
		});
		// A second trigger for flipCard; the isFlipped check inside flipCard makes a tap on either
		// one do nothing while the back is shown.
		additionalDetailsTextView = Utils.findRequiredView(source, R.id.additionalDetailsText, "method 'flipCard'");
		additionalDetailsTextView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.flipCard();
			}
		});
		// descriptionLayout and locationLayout, like topBtn, exist here only as click sources.
		descriptionLayoutView = Utils.findRequiredView(source, R.id.descriptionLayout, "method 'onDescriptionClick'");
		descriptionLayoutView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDescriptionClick();
			}
		});
		locationLayoutView = Utils.findRequiredView(source, R.id.locationLayout, "method 'onParticipatingLocationClick'");
		locationLayoutView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onParticipatingLocationClick();
			}
		});
	}

	@Override
	public void unbind() {
		// Copies the target into a local and clears this.target first, so the binding stops
		// referencing the fragment.
		DealRedeemableDetailFragment target = this.target;
		this.target = null;

		// Nulling each field drops the fragment's references to the views of this layout.
		target.rewardImage = null;
		target.backRewardImage = null;
		target.rewardName = null;
		target.backRewardName = null;
		target.purchaseBtnText = null;
		target.backPurchaseBtnText = null;
		target.purchaseBtnTop = null;
		target.backPurchaseBtnTop = null;
		target.purchaseBtn = null;
		target.backPurchaseBtn = null;
		target.lockImage = null;
		target.backLockImage = null;
		target.barCode = null;
		target.backBarCode = null;
		target.backTopBtn = null;
		target.pointsText = null;
		target.helperText = null;
		target.backHelperText = null;
		target.backCardView = null;
		target.frontCardView = null;
		target.container = null;
		target.termsLayout = null;
		target.expiresText = null;
		target.backExpiresText = null;
		target.progressBar = null;
		target.successImage = null;
		target.errorImage = null;
		target.backProgressBar = null;
		target.backSuccessImage = null;
		target.backErrorImage = null;
		target.tooltipView = null;
		target.metaContainer = null;
		target.dealTypeImg = null;
		target.dealTypeText = null;
		target.disclaimer = null;

		// Listeners are removed through the locally held views, since the fragment's fields were
		// cleared above and several of these views never had a fragment field.
		purchaseBtnView.setOnClickListener(null);
		purchaseBtnView = null;
		backPurchaseBtnView.setOnClickListener(null);
		backPurchaseBtnView = null;
		backTopBtnView.setOnClickListener(null);
		backTopBtnView = null;
		termsLayoutView.setOnClickListener(null);
		termsLayoutView = null;
		topBtnView.setOnClickListener(null);
		topBtnView = null;
		additionalDetailsTextView.setOnClickListener(null);
		additionalDetailsTextView = null;
		descriptionLayoutView.setOnClickListener(null);
		descriptionLayoutView = null;
		locationLayoutView.setOnClickListener(null);
		locationLayoutView = null;
	}

	/**
	 * Private references to each view that got a click listener; they exist so unbind can reach
	 * them.
	 */
	private View purchaseBtnView;

	private View backPurchaseBtnView;

	private View backTopBtnView;

	private View termsLayoutView;

	private View topBtnView;

	private View additionalDetailsTextView;

	private View descriptionLayoutView;

	private View locationLayoutView;
}
