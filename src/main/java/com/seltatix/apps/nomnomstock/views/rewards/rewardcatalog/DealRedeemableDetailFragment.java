/*
 * Shows one deal reward as a two-sided card whose front and back faces repeat the same name,
 * image, expiry, barcode and purchase controls. newInstance stores the reward in the fragment
 * arguments through Parceler, and getReward unwraps it again for every step that needs it.
 * onCreateView inflates the layout, binds the views with ButterKnife and then runs setUpViews,
 * which fills the card once. DealManager decides whether the deal is redeemable, and that choice
 * drives both the barcode and the three purchase states. Click handlers flip the card with
 * CardFlipAnimation and swap which face accessibility services see, or they open the terms, the
 * description, the store selector or the order flow.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.utils.DateFormatter;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.trackers.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.DealManager;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.BarCodeGenerator;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;
import com.seltatix.apps.nomnomstock.utils.ToolTipHelper;
import com.seltatix.apps.nomnomstock.views.checkin.CardFlipAnimation;
import com.seltatix.apps.nomnomstock.views.points.TermsAndConditionsActivity;
import com.seltatix.apps.nomnomstock.views.store.DealStoreSelectorActivity;

import org.parceler.Parcels;

import java.util.Date;

import jp.shts.android.library.TriangleLabelView;

/**
 * Detail screen for a single deal; it overrides showDisclaimer from BaseRewardDetailFragment and
 * keeps its other state in its bound views and the isFlipped flag.
 */
public class DealRedeemableDetailFragment extends BaseRewardDetailFragment {

    /**
     * Bound to the available_all_locations view; showDisclaimer is the only shown code that sets
     * its text and visibility.
     */
    @BindView(R.id.available_all_locations)
    TextView disclaimer;

    @BindView(R.id.metaContainer)
    RelativeLayout metaContainer;

    @BindView(R.id.dealTypeImg)
    ImageView dealTypeImg;

    @BindView(R.id.dealTypeText)
    TextView dealTypeText;

    @BindView(R.id.successImage)
    ImageView successImage;

    @BindView(R.id.errorImage)
    ImageView errorImage;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.backSuccessImage)
    ImageView backSuccessImage;

    @BindView(R.id.backErrorImage)
    ImageView backErrorImage;

    @BindView(R.id.backProgressBar)
    ProgressBar backProgressBar;

    @BindView(R.id.backTopBtn)
    ImageView backTopBtn;

    @BindView(R.id.barCode)
    ImageView barCode;

    /**
     * The two card faces; flipCard and onBackTopButtonClick animate between them inside container
     * and swap their accessibility importance so only the visible face is read.
     */
    @BindView(R.id.frontCardView)
    View frontCardView;

    @BindView(R.id.backCardView)
    View backCardView;

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.expiresText)
    NomNomTextView expiresText;

    @BindView(R.id.helperText)
    TextView helperText;

    @BindView(R.id.purchaseBtn)
    View purchaseBtn;

    @BindView(R.id.purchaseBtnTop)
    View purchaseBtnTop;

    @BindView(R.id.backPurchaseBtn)
    View backPurchaseBtn;

    @BindView(R.id.backPurchaseBtnTop)
    View backPurchaseBtnTop;

    @BindView(R.id.purchaseBtnText)
    TextView purchaseBtnText;

    @BindView(R.id.lockImage)
    ImageView lockImage;

    /**
     * Front and back copies of the image and name are filled with the same values in
     * bindRewardDetails.
     */
    @BindView(R.id.rewardImage)
    NomNomImageView rewardImage;

    @BindView(R.id.rewardName)
    NomNomTextView rewardName;
    /**
     * True while the back face is showing. flipCard acts only when it is false and
     * onBackTopButtonClick only when it is true, so repeated taps cannot start a second animation
     * in the same direction.
     */
    private boolean isFlipped = false;

    /**
     * Points badge; during setup updatePointsLabel writes it first, then showLockAndHelper, then
     * either a branch of updatePurchaseState or hidePurchaseViews.
     */
    @BindView(R.id.pointsText)
    TriangleLabelView pointsText;

    /**
     * Host layout for the tooltip that showBarCode anchors to the front barcode.
     */
    @BindView(R.id.tooltipView)
    ToolTipRelativeLayout tooltipView;

    // Back Card
    @BindView(R.id.backHelperText)
    TextView backHelperText;

    @BindView(R.id.backLockImage)
    ImageView backLockImage;

    @BindView(R.id.backPurchaseBtnText)
    TextView backPurchaseBtnText;

    @BindView(R.id.backExpiresText)
    NomNomTextView backExpiresText;

    @BindView(R.id.backRewardImage)
    NomNomImageView backRewardImage;

    @BindView(R.id.backRewardName)
    NomNomTextView backRewardName;

    @BindView(R.id.termsLayout)
    View termsLayout;

    @BindView(R.id.backBarCode)
    ImageView backBarCode;

    /**
     * Root of the inflated layout, kept after onCreateView returns it.
     */
    private View rootView;

    /**
     * The reward is wrapped with Parcels.wrap so a Parceler model can travel in a Bundle; the key
     * redeemableReward must match the one getReward reads, or getReward finds nothing to unwrap.
     */
    public static Fragment newInstance(LoyaltyRedeemableReward rewardModel) {
        DealRedeemableDetailFragment fragment = new DealRedeemableDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("redeemableReward", Parcels.wrap(rewardModel));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_deal_detail, container, false);
        // Every @BindView field is null until this call, so setUpViews must run after it.
        ButterKnife.bind(this, rootView);
        setUpViews();
        return rootView;
    }

    /**
     * Order matters for pointsText. updatePointsLabel sets its visibility and triangle color,
     * and updatePurchaseState runs afterwards and sets them again for the deal's state, so its
     * values are the ones left on screen.
     */
    private void setUpViews() {
        bindRewardDetails();
        updateExpiry();
        showBarCode();
        updatePointsLabel();
        updatePurchaseState();
        // The back face starts hidden from accessibility services because the front is shown
        // first; flipCard reverses this.
        backCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    /**
     * Example: a reward needing 150 points shows 150 on a red triangle. With no reward in the
     * arguments the badge is hidden.
     */
    private void updatePointsLabel() {
        LoyaltyRedeemableReward rr = getReward();
        if (rr != null) {
            pointsText.setVisibility(View.VISIBLE);
            pointsText.setPrimaryText("" + rr.getPointsRequiredToRedeem());
            pointsText.setTriangleBackgroundColorResource(R.color.app_red);
        } else {
            pointsText.setVisibility(View.GONE);
        }
    }

    private void bindRewardDetails() {
        final LoyaltyRedeemableReward reward = getReward();

        // Deal type comes from the reward's metadata; when AppUtils returns no type, the whole
        // icon-and-label row is hidden.
        final AppConfig.DealTypeInfo dealType = AppUtils.getDealTypeInfo(reward.getMetaData());
        if (dealType != null) {
            metaContainer.setVisibility(View.VISIBLE);
            dealTypeImg.setImageResource(dealType.iconResId);
            dealTypeText.setText(dealType.label);
            dealTypeText.setAllCaps(true);
        } else metaContainer.setVisibility(View.GONE);
        rewardName.setText(reward.getName());
        backRewardName.setText(reward.getName());

        // Both faces load the same image URL, so the back shows the same picture after a flip.
        ImageLoader.loadImage(rewardImage, reward.getRedeemableImageUrl());
        ImageLoader.loadImage(backRewardImage, reward.getRedeemableImageUrl());
    }

    @Override
    protected void showDisclaimer() {
        // Each call also records a deal-viewed analytics event with the reward's name and
        // redeemable id before the disclaimer text is shown.
        LoyaltyRedeemableReward reward = getReward();
        AnalyticsTracker.getInstance().trackDealViewed(reward.getName(), reward.getRedeemableId());
        disclaimer.setText(DisclaimerManager.getInstance().getDisclaimer());
        disclaimer.setVisibility(View.VISIBLE);
    }

    private void updateExpiry() {
        // Expiry comes from the user's redemption record for this reward id, not from the reward
        // itself; with no record, or a record without an expiry date, the front expiry label is
        // hidden.
        LoyaltyRedemption ur = DealManager.getRedemption(getReward().getRedeemableId());
        if (ur != null) {
            Date expAt = ur.getExpiringAt();
            if (expAt != null) {
                final String dateStr = DateFormatter.format(expAt, DateFormatter.DateFormatStyle.Date);
                // DateUtils.isToday compares against the device clock's current day, so a deal
                // expiring later today gets the fixed expiring-today strings instead of a date.
                // Otherwise dateStr fills dealDetailExpireAt on the front and
                // rewardCatalogExpireAt on the back.
                if (DateUtils.isToday(expAt.getTime())) {
                    expiresText.setText(getString(R.string.dealExpiringToday));
                    backExpiresText.setText(getString(R.string.rewardExpiringToday));
                } else {
                    expiresText.setText(String.format(getString(R.string.dealDetailExpireAt), dateStr));
                    backExpiresText.setText(String.format(getString(R.string.rewardCatalogExpireAt), dateStr));
                }
                expiresText.setVisibility(View.VISIBLE);
            } else {
                expiresText.setVisibility(View.GONE);
            }
        } else {
            expiresText.setVisibility(View.GONE);
        }
    }

    /**
     * The barcode appears only when all three checks pass: the deal is redeemable, a user is
     * logged in, and the deal applies to all orders or to in-store use. In any other case the
     * method leaves the barcode views untouched.
     */
    private void showBarCode() {
        LoyaltyRedeemableReward reward = getReward();
        if (DealManager.isRedeemable(reward)) {
            if (SessionManager.getInstance().isLoggedIn()) {
                if (reward.isForAllOrders() || reward.isForInStores()) {
                    int rwId = reward.getRedeemableId();
                    // Scan payload joins the user's QR code and the reward id; for a QR code ABC
                    // and id 42 it is |ABC|redeemable:42.
                    String code = "|" + SessionManager.getInstance().getUser().getQrCode() + "|redeemable:" + rwId;
                    barCode.setVisibility(View.VISIBLE);
                    backBarCode.setVisibility(View.VISIBLE);
                    // Both faces receive the same code, so either side can be scanned.
                    BarCodeGenerator.generate(code, new ImageView[]{barCode, backBarCode});
                    //Tooltip
                    ToolTipHelper.showToolTip(tooltipView, barCode);
                }
            }
        }
    }

    private void updatePurchaseState() {
        // Resets the badge, lock icons and helper texts to visible first, so each branch below
        // only needs to hide what its state does not use.
        showLockAndHelper();

        LoyaltyRedeemableReward reward = getReward();
        boolean available = DealManager.isRedeemable(reward);

        // Three states: redeemable and online-order-only shows a blue start-order button; not
        // redeemable shows how many points remain; redeemable but not online-order-only hides
        // every purchase view.
        if (available && reward.isForOnlineOrderOnly()) {
            // Available and in app
            purchaseBtnText.setText(R.string.startOrderPositiveBtn);
            purchaseBtnText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_blue));
            // getDimension returns pixels, which is why the size is set with COMPLEX_UNIT_PX
            // rather than sp.
            purchaseBtnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NomNomApplication.getInstance().getResources().getDimension(R.dimen.text_size_medium));

            backPurchaseBtnText.setText(R.string.startOrderPositiveBtn);
            backPurchaseBtnText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_blue));
            backPurchaseBtnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NomNomApplication.getInstance().getResources().getDimension(R.dimen.text_size_medium));

            // The points badge is hidden here even though showLockAndHelper has just made it
            // visible.
            pointsText.setVisibility(View.GONE);
            purchaseBtnTop.setVisibility(View.VISIBLE);
            backPurchaseBtnTop.setVisibility(View.VISIBLE);
            purchaseBtn.setVisibility(View.VISIBLE);
            backPurchaseBtn.setVisibility(View.VISIBLE);

            lockImage.setVisibility(View.GONE);
            backLockImage.setVisibility(View.GONE);
            backHelperText.setText("Add this deal to your order before checkout");
            helperText.setText("Add this deal to your order before checkout");
        } else if (!available) {
            // Insufficient points
            int rem = (int) DealManager.getPointsToUnlock(reward);
            if (rem == 1) {
                purchaseBtnText.setText(String.format(getString(R.string.rewardCatalogPointUnlockAt), rem));
            } else {
                purchaseBtnText.setText(String.format(getString(R.string.rewardCatalogUnlockAt), rem));
            }
            purchaseBtnText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_red));
            purchaseBtnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NomNomApplication.getInstance().getResources().getDimension(R.dimen.text_size_12));
            // The back label copies the finished front text, so both faces show the same unlock
            // message.
            backPurchaseBtnText.setText(purchaseBtnText.getText());
            backPurchaseBtnText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_red));
            backPurchaseBtnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NomNomApplication.getInstance().getResources().getDimension(R.dimen.text_size_12));

            // Replaces the red badge set by updatePointsLabel with black text on the locked
            // colour; the badge stays visible from showLockAndHelper.
            pointsText.setPrimaryText(String.valueOf(reward.getPointsRequiredToRedeem()));
            pointsText.setPrimaryTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            pointsText.setTriangleBackgroundColorResource(R.color.pointsLockedBgColor);

            AppUtils.tintImage(lockImage, R.color.app_red);
            AppUtils.tintImage(backLockImage, R.color.app_red);

            // With no purchase possible, both purchase buttons and their top sections are hidden,
            // while the red lock icons stay visible.
            purchaseBtnTop.setVisibility(View.GONE);
            backPurchaseBtnTop.setVisibility(View.GONE);
            purchaseBtn.setVisibility(View.GONE);
            backPurchaseBtn.setVisibility(View.GONE);

            helperText.setVisibility(View.GONE);
            backHelperText.setVisibility(View.GONE);
        } else {
            hidePurchaseViews();
        }
    }

    /**
     * Shared starting point for updatePurchaseState; hidePurchaseViews reverses it for the same
     * views and also hides the buttons.
     */
    private void showLockAndHelper() {
        pointsText.setVisibility(View.VISIBLE);
        lockImage.setVisibility(View.VISIBLE);
        backLockImage.setVisibility(View.VISIBLE);
        helperText.setVisibility(View.VISIBLE);
        backHelperText.setVisibility(View.VISIBLE);
    }

    /**
     * Front and back buttons share this handler; they are visible only in the online-order-only
     * state.
     */
    @OnClick({R.id.purchaseBtn, R.id.backPurchaseBtn})
    void purchaseButtonPressed() {
        AppUtils.startOrder(getActivity());
    }

    /**
     * Both the top button and the additional-details text flip the card to the back.
     */
    @OnClick({R.id.topBtn, R.id.additionalDetailsText})
    public void flipCard() {
        if (!isFlipped) {
            isFlipped = true;
            CardFlipAnimation cardFlipAnimation =
                    new CardFlipAnimation(frontCardView, backCardView);
            container.startAnimation(cardFlipAnimation);
            // Moves focus to the back face's return button, so keyboard and screen-reader users
            // land on the face now shown.
            backTopBtn.requestFocus();
            frontCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            backCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @OnClick(R.id.backTopBtn)
    public void onBackTopButtonClick() {
        if (isFlipped) {
            isFlipped = false;
            CardFlipAnimation cardFlipAnimation =
                    new CardFlipAnimation(frontCardView, backCardView);
            // reverse makes the same animation play from back to front.
            cardFlipAnimation.reverse();
            container.startAnimation(cardFlipAnimation);
            frontCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            backCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * Opens the shared terms text from AppUtils with true as the last argument; onDescriptionClick
     * uses the same activity with false and the reward's own description.
     */
    @OnClick(R.id.termsLayout)
    public void onTermsAndConditionsClick() {
        TermsAndConditionsActivity.start(getActivity(),
                getString(R.string.activity_terms_and_conditions_title),
                AppUtils.getTermsAndConditions(), true);
    }

    @OnClick(R.id.descriptionLayout)
    public void onDescriptionClick() {
        // Show Description screen
        LoyaltyRedeemableReward reward = getReward();
        TermsAndConditionsActivity.start(getActivity(),
                getString(R.string.activity_description_title),
                reward.getDescription(), false);
    }

    @OnClick(R.id.locationLayout)
    public void onParticipatingLocationClick() {
        DealStoreSelectorActivity.start(getActivity());
    }

    /**
     * Unwraps the reward stored by newInstance each time it is called; requires the fragment to
     * have been created with arguments holding the redeemableReward key.
     */
    private LoyaltyRedeemableReward getReward() {
        return (LoyaltyRedeemableReward) Parcels.unwrap(getArguments().getParcelable("redeemableReward"));
    }

    /**
     * Used when the deal is redeemable but not online-order-only: hides the purchase text,
     * buttons, badge, locks and helpers on both faces.
     */
    private void hidePurchaseViews() {
        purchaseBtnText.setVisibility(View.GONE);
        backPurchaseBtnText.setVisibility(View.GONE);
        purchaseBtn.setVisibility(View.GONE);
        backPurchaseBtn.setVisibility(View.GONE);
        pointsText.setVisibility(View.GONE);
        lockImage.setVisibility(View.GONE);
        backLockImage.setVisibility(View.GONE);
        helperText.setVisibility(View.GONE);
        backHelperText.setVisibility(View.GONE);
        purchaseBtnTop.setVisibility(View.GONE);
        backPurchaseBtnTop.setVisibility(View.GONE);
    }

}
