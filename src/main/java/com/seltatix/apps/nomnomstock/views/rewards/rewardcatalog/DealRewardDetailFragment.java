/*
 * Shows one deal reward, read from the fragment arguments, as a two-sided card whose front and
 * back each have their own copy of the name, image, expiry, barcode and purchase button.
 * onCreateView inflates the layout, binds the views through ButterKnife and then runs setupViews,
 * which fills both faces from getReward in a fixed order. The flipped flag records which face is
 * showing, so flipCard only animates from the front and onBackTopButtonClick only from the back,
 * and each flip hides the unseen face from accessibility services. The click handlers open the
 * terms, the description, the store selector or an order, and trackRewardView logs the view and
 * shows the disclaimer.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.seltatix.NomNomCoreSDK.Managers.SessionManager;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Utils.DateFormatter;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.tracking.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.DealManager;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.BarCodeGenerator;
import com.seltatix.apps.nomnomstock.utils.DealTypes.DealTypeInfo;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;
import com.seltatix.apps.nomnomstock.utils.ToolTipHelper;
import com.seltatix.apps.nomnomstock.views.checkin.CardFlipAnimation;
import com.seltatix.apps.nomnomstock.views.points.TermsAndConditionsActivity;
import com.seltatix.apps.nomnomstock.views.store.DealStoreSelectorActivity;

import java.util.Date;

import jp.shts.android.library.TriangleLabelView;

import org.parceler.Parcels;

/**
 * Fragment displaying a single deal reward as a flippable card.
 */

public class DealRewardDetailFragment extends BaseRewardDetailFragment {
    /**
     * Most views come in front/back pairs (rewardName and backRewardName, barCode and backBarCode,
     * and so on), and the update methods write both so the two faces stay in step.
     */
    @BindView(R.id.rewardImage)
    NomNomImageView rewardImage;
    @BindView(R.id.rewardName)
    NomNomTextView rewardName;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.successImage)
    public View successImage;
    @BindView(R.id.lockImage)
    ImageView lockImage;
    @BindView(R.id.barCode)
    protected ImageView barCode;
    @BindView(R.id.pointsText)
    TriangleLabelView pointsText;
    @BindView(R.id.helperText)
    TextView helperText;
    @BindView(R.id.purchaseBtn)
    LinearLayout purchaseBtn;
    @BindView(R.id.purchaseBtnText)
    public TextView purchaseBtnText;
    @BindView(R.id.backCardView)
    View backCardView;
    @BindView(R.id.frontCardView)
    View frontCardView;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.backRewardImage)
    NomNomImageView backRewardImage;
    @BindView(R.id.backRewardName)
    NomNomTextView backRewardName;
    @BindView(R.id.backPurchaseBtnText)
    public TextView backPurchaseBtnText;
    @BindView(R.id.backLockImage)
    ImageView backLockImage;
    @BindView(R.id.backPurchaseBtn)
    LinearLayout backPurchaseBtn;
    @BindView(R.id.backHelperText)
    TextView backHelperText;
    @BindView(R.id.backBarCode)
    protected ImageView backBarCode;
    @BindView(R.id.termsLayout)
    View termsLayout;
    @BindView(R.id.backExpiresText)
    NomNomTextView backExpiresText;
    @BindView(R.id.expiresText)
    NomNomTextView expiresText;
    @BindView(R.id.descriptionLayout)
    View descriptionLayout;
    @BindView(R.id.tooltipView)
    ToolTipRelativeLayout tooltipView;
    @BindView(R.id.metaContainer)
    RelativeLayout metaContainer;
    @BindView(R.id.dealTypeImg)
    ImageView dealTypeImg;
    @BindView(R.id.dealTypeText)
    TextView dealTypeText;
    @BindView(R.id.backTopBtn)
    ImageView backTopBtn;
    @BindView(R.id.purchaseBtnTop)
    ImageView purchaseBtnTop;
    @BindView(R.id.backPurchaseBtnTop)
    ImageView backPurchaseBtnTop;
    @BindView(R.id.available_all_locations)
    TextView disclaimer;

    /**
     * Kept so setupViews can look up topBtn, which has no bound field.
     */
    private View rootView;
    // True while the back side of the card is showing
    private boolean flipped = false;

    public DealRewardDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset for every new view: a fresh layout always shows the front face, so a value left
        // over from an earlier view would block flipCard.
        flipped = false;
        rootView = inflater.inflate(R.layout.fragment_deal_detail, container, false);
        ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    private void setupViews() {
        bindRewardMeta();
        updateExpiry();
        updateBarCode();
        // Must run before updatePointsBadge, because resetCardVisibility inside it hides
        // pointsText, and the badge step then shows it again when the reward is redeemable.
        updatePurchaseButton();
        updatePointsBadge();
        hideDescriptionIfEmpty();
        // The front face shows first, so the back face and its children start out hidden from
        // screen readers.
        backCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        rootView.findViewById(R.id.topBtn).requestFocus();
    }

    private void updatePointsBadge() {
        // With no redeemable entry for this reward the badge stays hidden. Otherwise it shows the
        // required points as text on a red triangle.
        LoyaltyRedeemableReward redeemableReward = DealManager.getRedeemableReward(getReward());
        if (redeemableReward != null) {
            pointsText.setVisibility(View.VISIBLE);
            pointsText.setPrimaryText("" + redeemableReward.getPointsRequiredToRedeem());
            pointsText.setTriangleBackgroundColorResource(R.color.app_red);
        } else {
            pointsText.setVisibility(View.GONE);
        }
    }

    /**
     * With no expiry date both expiry texts keep their layout defaults except that the front one
     * is hidden. DateUtils.isToday compares against the device's current date, so a reward
     * expiring later today gets the "expiring today" strings and not the formatted date.
     */
    private void updateExpiry() {
        Date expiresOn = getReward().getExpiresOn();
        if (expiresOn != null) {
            String formattedDate = DateFormatter.format(expiresOn, DateFormatter.DateFormatStyle.Date);
            if (DateUtils.isToday(expiresOn.getTime())) {
                expiresText.setText(getString(R.string.dealExpiringToday));
                backExpiresText.setText(getString(R.string.rewardExpiringToday));
            } else {
                expiresText.setText(String.format(getString(R.string.dealDetailExpireAt), formattedDate));
                backExpiresText.setText(String.format(getString(R.string.rewardCatalogExpireAt), formattedDate));
            }
            expiresText.setVisibility(View.VISIBLE);
        } else {
            expiresText.setVisibility(View.GONE);
        }
    }

    protected void updateBarCode() {
        LoyaltyReward rewardObj = getReward();
        // Both codes start hidden and are shown only for a logged-in user whose reward can be used
        // in stores or on all orders. For example, QR code "ABC" and reward id 42 give the payload
        // "|ABC|reward:42", drawn into both image views at once.
        barCode.setVisibility(View.GONE);
        backBarCode.setVisibility(View.GONE);
        if (SessionManager.getInstance().isLoggedIn() && (rewardObj.isForInStores() || rewardObj.isForAllOrders())) {
            // Code payload: the user's QR code followed by the reward id
            String barCodeData = "|" + SessionManager.getInstance().getCurrentUser().getQrCode() + "|reward:" + rewardObj.getRewardId();
            barCode.setVisibility(View.VISIBLE);
            backBarCode.setVisibility(View.VISIBLE);
            BarCodeGenerator.generateInto(barCodeData, new ImageView[]{barCode, backBarCode});
            // The tooltip is anchored to the front barcode only.
            ToolTipHelper.showTooltip(tooltipView, barCode);
        }
    }

    private void bindRewardMeta() {
        LoyaltyReward reward = getReward();
        // When the reward metadata maps to no deal type, the whole metadata row is hidden.
        DealTypeInfo dealTypeInfo = AppUtils.getDealTypeInfo(reward.getMetaData());
        if (dealTypeInfo != null) {
            metaContainer.setVisibility(View.VISIBLE);
            dealTypeImg.setImageResource(dealTypeInfo.imageRes);
            dealTypeText.setText(dealTypeInfo.label);
            dealTypeText.setAllCaps(true);
        } else {
            metaContainer.setVisibility(View.GONE);
        }

        rewardName.setText(reward.getName());
        backRewardName.setText(reward.getName());
        ImageLoader.load(rewardImage, reward.getImageUrl());
        ImageLoader.load(backRewardImage, reward.getImageUrl());
    }

    /**
     * Besides logging the view with the reward name and id, this fills the disclaimer view and
     * makes it visible.
     */
    @Override
    protected void trackRewardView() {
        LoyaltyReward reward = getReward();
        AnalyticsTracker.getInstance().trackRewardView(reward.getName(), reward.getRewardId());
        disclaimer.setText(DisclaimerManager.getInstance().getDisclaimerText());
        disclaimer.setVisibility(View.VISIBLE);
    }

    /**
     * Starts from the baseline set by resetCardVisibility. Online-only and all-orders rewards get
     * a blue "start order" label on both faces. getDimension returns pixels, which is why the size
     * is set with COMPLEX_UNIT_PX. Any other reward loses every purchase button, its top icon and
     * its label on both faces.
     */
    protected void updatePurchaseButton() {
        resetCardVisibility();
        LoyaltyReward reward = getReward();
        if (reward != null) {
            if (reward.isForOnlineOrderOnly() || reward.isForAllOrders()) {
                purchaseBtnText.setText(getString(R.string.startOrderPositiveBtn));
                purchaseBtnText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_blue));
                purchaseBtnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NomNomApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
                backPurchaseBtnText.setText(getString(R.string.startOrderPositiveBtn));
                backPurchaseBtnText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_blue));
                backPurchaseBtnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NomNomApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
            } else {
                purchaseBtn.setVisibility(View.GONE);
                backPurchaseBtn.setVisibility(View.GONE);
                purchaseBtnTop.setVisibility(View.GONE);
                backPurchaseBtnTop.setVisibility(View.GONE);

                purchaseBtnText.setVisibility(View.GONE);
                backPurchaseBtnText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null or empty description hides the row. Nothing shown here makes it visible again.
     */
    private void hideDescriptionIfEmpty() {
        LoyaltyReward reward = getReward();
        if (TextUtils.isEmpty(reward.getDescription())) {
            descriptionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the shared app-wide terms, not text taken from this reward.
     */
    @OnClick(R.id.termsLayout)
    public void onTermsAndConditionsClick() {
        TermsAndConditionsActivity.start(getActivity(), getString(R.string.activity_terms_and_conditions_title), AppUtils.getTermsAndConditions(), true);
    }

    @OnClick(R.id.descriptionLayout)
    public void onDescriptionClick() {
        // Passes the reward's own description to the same screen the terms use, with false as the
        // last argument where the terms click passes true.
        LoyaltyReward reward = getReward();
        if (reward != null) {
            String description = reward.getDescription();
            TermsAndConditionsActivity.start(getActivity(), getString(R.string.activity_description_title), description, false);
        }
    }

    @OnClick(R.id.locationLayout)
    public void onParticipatingLocationClick() {
        DealStoreSelectorActivity.start(getActivity());
    }

    /**
     * Bound to two views. The flag check makes repeat taps on an already-flipped card do nothing,
     * so the animation never restarts midway.
     */
    @OnClick({R.id.topBtn, R.id.additionalDetailsText})
    public void flipCard() {
        if (!flipped) {
            flipped = true;
            CardFlipAnimation cardFlip = new CardFlipAnimation(frontCardView, backCardView);
            container.startAnimation(cardFlip);
            // After the flip the front face is hidden from accessibility and the back face is
            // exposed, the reverse of the setup in setupViews.
            frontCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            backCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @OnClick(R.id.backTopBtn)
    public void onBackTopButtonClick() {
        if (flipped) {
            flipped = false;
            // A new animation over the same two faces, reversed, so the card turns back to the
            // front.
            CardFlipAnimation cardFlip = new CardFlipAnimation(frontCardView, backCardView);
            cardFlip.reverse();
            container.startAnimation(cardFlip);
            frontCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            backCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * Both faces' purchase buttons land here. It is package-private so the binding class in the
     * same package can call it.
     */
    @OnClick({R.id.purchaseBtn, R.id.backPurchaseBtn})
    void purchaseButtonPressed() {
        LoyaltyReward reward = getReward();
        if (reward != null) {
            AppUtils.startOrder(getActivity());
            AnalyticsTracker.getInstance().trackClick("home empty deals card");
        }
    }

    /**
     * Baseline for updatePurchaseButton: the badge, lock icons and helper texts hidden, every
     * purchase control shown. Later steps only hide from or add to this state.
     */
    protected void resetCardVisibility() {
        pointsText.setVisibility(View.GONE);
        lockImage.setVisibility(View.GONE);
        backLockImage.setVisibility(View.GONE);
        helperText.setVisibility(View.GONE);
        backHelperText.setVisibility(View.GONE);
        purchaseBtn.setVisibility(View.VISIBLE);
        backPurchaseBtn.setVisibility(View.VISIBLE);
        purchaseBtnTop.setVisibility(View.VISIBLE);
        backPurchaseBtnTop.setVisibility(View.VISIBLE);
        purchaseBtnText.setVisibility(View.VISIBLE);
        backPurchaseBtnText.setVisibility(View.VISIBLE);
    }

    /**
     * Unwraps the Parceler-wrapped "loyaltyReward" argument on every call. The fragment must be
     * created with arguments holding that key, or getArguments() returns null and this call
     * throws.
     */
    protected LoyaltyReward getReward() {
        return Parcels.unwrap(getArguments().getParcelable("loyaltyReward"));
    }
}
