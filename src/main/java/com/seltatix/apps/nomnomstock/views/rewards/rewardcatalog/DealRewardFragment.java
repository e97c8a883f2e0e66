/*
 * Shows one loyalty deal as a two-sided flip card and drives its redemption. The reward comes from
 * the fragment arguments and is unwrapped on every getReward call. The nearby store and its
 * loading and failed flags live on the host DealItemsDetailActivity, which each store helper
 * reaches by casting getActivity. onCreateView binds the views and then runs setupViews, which
 * fills the text, sets the loading and redeem states and registers a receiver whose store
 * broadcasts rerun those updates; onDestroyView unregisters it. A redeem press either shows an ITP
 * store card at once or opens ConfirmRedemptionDialog, while redeemReward performs the service
 * call in the background and then shows the non-ITP store card.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Services.RewardService;
import com.seltatix.NomNomCoreSDK.Tasks.AsyncTasks;
import com.seltatix.NomNomCoreSDK.Utils.BroadcastUtils;
import com.seltatix.NomNomCoreSDK.Utils.DateFormatter;
import com.seltatix.NomNomCoreSDK.Utils.LocationUtils;
import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.tracking.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.DealManager;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;
import com.seltatix.apps.nomnomstock.views.checkin.CardFlipAnimation;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.points.TermsAndConditionsActivity;
import com.seltatix.apps.nomnomstock.views.store.DealStoreSelectorActivity;

import org.parceler.Parcels;

import java.util.Date;

/**
 * The fragment's own state is only the flip flag and the non-ITP view holder; everything else is
 * read from the arguments or from the host activity.
 */
public class DealRewardFragment extends BaseRewardDetailFragment {

    @BindView(R.id.rewardImage)
    NomNomImageView rewardImage;
    @BindView(R.id.backRewardImage)
    NomNomImageView backRewardImage;
    @BindView(R.id.rewardName)
    NomNomTextView rewardName;
    @BindView(R.id.backRewardName)
    NomNomTextView backRewardName;
    @BindView(R.id.redeemButton)
    NomNomButton redeemButton;
    @BindView(R.id.backTopBtn)
    ImageView backTopBtn;
    /**
     * The back face of the card; setupViews hides it at the end, and onBackTopButtonClick hides it
     * again after flipping back.
     */
    @BindView(R.id.backCardView)
    View backCardView;
    @BindView(R.id.frontCardView)
    RelativeLayout frontCardView;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.expiresText)
    NomNomTextView expiresText;
    @BindView(R.id.backExpiresText)
    NomNomTextView backExpiresText;
    @BindView(R.id.backExpiresParticipating)
    NomNomTextView backExpiresParticipating;
    @BindView(R.id.descriptionLayout)
    View descriptionLayout;
    @BindView(R.id.locationLayout)
    View locationLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.loadingMessage)
    TextView loadingMessage;
    @BindView(R.id.redeemDetails)
    View redeemDetails;
    @BindView(R.id.errorImage)
    ImageView errorImage;
    @BindView(R.id.errorIndicator)
    TextView errorIndicator;
    @BindView(R.id.redeemDetail1)
    TextView redeemDetail1;
    @BindView(R.id.redeemDetail2)
    TextView redeemDetail2;
    @BindView(R.id.redeemDetail3)
    TextView redeemDetail3;
    @BindView(R.id.metaContainer)
    RelativeLayout metaContainer;
    @BindView(R.id.dealTypeImg)
    ImageView dealTypeImg;
    @BindView(R.id.dealTypeText)
    TextView dealTypeText;
    /**
     * Bound to the view with id available_all_locations; showDisclaimer fills it and makes it
     * visible.
     */
    @BindView(R.id.available_all_locations)
    TextView disclaimer;
    @BindView(R.id.purchaseBtn)
    LinearLayout purchaseBtn;
    @BindView(R.id.backPurchaseBtn)
    LinearLayout backPurchaseBtn;

    private View rootView;
    /**
     * True while the back face is showing; flipCard acts only when it is false and
     * onBackTopButtonClick only when it is true, so a repeated tap cannot restart the same flip.
     */
    private boolean flipped = false;
    /**
     * Set only after redeemReward succeeds; unlike the ITP holder, this one is kept in a field.
     */
    NonITPStoreRewardViewHolder nonItpStoreViewHolder;

    /**
     * Stores the reward through Parceler under the key loyaltyReward, which is the key getReward
     * reads. The reward therefore lives in the arguments bundle that the framework restores with
     * the fragment.
     */
    public static Fragment newInstance(LoyaltyReward reward) {
        Fragment fragment = new DealRewardFragment();

        Bundle args = new Bundle();
        args.putParcelable("loyaltyReward", Parcels.wrap(reward));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_deal_reward_detail, container , false);
        ButterKnife.bind(this, rootView);

        // Must come after bind, because every step in setupViews reads the bound fields.
        setupViews();

        return rootView;
    }

    /**
     * The order matters. setLoading runs before updateRedeemVisibility, and updateRedeemButton
     * returns early while the store is loading, so the hidden loading state is not undone. The
     * receiver is registered only once the views exist, because its callbacks change them.
     */
    private void setupViews()
    {
        bindRewardDetails();
        updateExpiresText();
        setLoading(isStoreLoading());
        updateRedeemVisibility();
        updateLocationVisibility();
        registerStoreReceivers();
        formatRedeemDetails();
        backCardView.setVisibility(View.GONE);
    }

    /**
     * Passes each redeem detail's current layout text back through TextViewUtils.setText, so that
     * helper's formatting is applied to the static strings.
     */
    private void formatRedeemDetails()
    {
        TextViewUtils.setText(redeemDetail1, redeemDetail1.getText().toString());
        TextViewUtils.setText(redeemDetail2, redeemDetail2.getText().toString());
        TextViewUtils.setText(redeemDetail3, redeemDetail3.getText().toString());
    }

    /**
     * Both actions go to the same storeReceiver, which tells them apart by action. It is
     * registered on the application context, and each onCreateView registers it again, so
     * onDestroyView must unregister it.
     */
    private void registerStoreReceivers()
    {
        BroadcastUtils.register(NomNomApplication.getInstance(), storeReceiver, "recentStoreFetched");
        BroadcastUtils.register(NomNomApplication.getInstance(), storeReceiver, "recentStoreLoading");
    }

    /**
     * Example: an expiry date that falls on today gives the two "expiring today" strings. Any
     * other parsed date is formatted in DateFormatter's Date style and substituted into the front
     * and back expire-at templates.
     */
    private void updateExpiresText()
    {
        LoyaltyReward reward = getReward();
        Date expiresOn = AppUtils.parseDate(reward.getExpiresOn());
        // When parseDate yields null, only the front line is hidden; backExpiresText keeps the
        // visibility its layout gave it.
        if (expiresOn == null)
        {
            expiresText.setVisibility(View.GONE);
            return;
        }

        String formatedDate = DateFormatter.format(expiresOn, DateFormatter.Style.Date);
        // DateUtils.isToday compares against the current day in the device's time zone.
        if (DateUtils.isToday(expiresOn.getTime()))
        {
            expiresText.setText(getString(R.string.dealExpiringToday));
            backExpiresText.setText(getString(R.string.rewardExpiringToday));
        }
        else {
            expiresText.setText(String.format(getString(R.string.dealDetailExpireAt), formatedDate));
            backExpiresText.setText(String.format(getString(R.string.rewardCatalogExpireAt), formatedDate));
        }
        expiresText.setTypeface(null, Typeface.BOLD);
        backExpiresText.setVisibility(View.VISIBLE);
        backExpiresText.setTypeface(null, Typeface.BOLD);
        expiresText.setVisibility(View.VISIBLE);
    }
    /**
     * Runs after a successful redemption: the holder draws its content inside the front card, and
     * the host activity is asked to turn paging off. The null check covers a fragment that has
     * been detached in the meantime.
     */
    private void bindNonItpStoreCard(Store recentStore) {
        nonItpStoreViewHolder = new NonITPStoreRewardViewHolder(this, getReward() , recentStore);
        nonItpStoreViewHolder.showIn(frontCardView);
        DealItemsDetailActivity activity = (DealItemsDetailActivity) getActivity();
        if (activity != null) {
            activity.setPagingEnabled(false);
        }
    }

    /**
     * Used for ITP stores directly from redeemButtonPressed, with no service call here; the holder
     * is not kept.
     */
    private void bindItpStoreCard(Store recentStore) {
        new ITPStoreRewardViewHolder(this, getReward() , recentStore).showIn(frontCardView);
    }

    /**
     * Gives both faces the same name and image. The deal-type badge appears only when
     * AppUtils.getDealType finds info in the reward's metadata; otherwise its whole container is
     * hidden.
     */
    private void bindRewardDetails() {
        LoyaltyReward reward = getReward();

        rewardName.setText(reward.getName());

        AppConfig.DealTypeInfo dealTypeInfo = AppUtils.getDealType(reward.getMetaData());
        if (dealTypeInfo != null) {
            metaContainer.setVisibility(View.VISIBLE);
            dealTypeImg.setImageResource(dealTypeInfo.iconRes);
            dealTypeText.setText(dealTypeInfo.label);
            dealTypeText.setAllCaps(true);
        } else {
            metaContainer.setVisibility(View.GONE);
        }
        backRewardName.setText(reward.getName());
        ImageLoader.load(rewardImage, reward.getImageUrl());
        ImageLoader.load(backRewardImage, reward.getImageUrl());
    }

    // Tracks the deal and shows the disclaimer text.
    @Override
    protected void showDisclaimer() {
        LoyaltyReward reward = getReward();
        AnalyticsTracker.getInstance().trackDealViewed(reward.getName(), reward.getRewardId());
        disclaimer.setText(DisclaimerManager.getInstance().getDisclaimer());
        disclaimer.setVisibility(View.VISIBLE);
    }

    /**
     * In-store and all-orders deals go through updateRedeemButton with the host's current store.
     * Online-only deals swap the redeem button for the two purchase buttons. A deal that matches
     * none of these flags leaves the views untouched. The in-store and all-orders checks come
     * first, so they win when a deal is also flagged online-only.
     */
    protected void updateRedeemVisibility() {
        LoyaltyReward deal = getReward();
        if (deal == null) {
            return;
        }

        if (deal.isForInStores() || deal.isForAllOrders()) {
            updateRedeemButton(getActivityStore());
        }
        else if(deal.isForOnlineOrderOnly())
        {
            showOnlineOrderLayout();
        }
    }

    private void showOnlineOrderLayout() {
        purchaseBtn.setVisibility(View.VISIBLE);
        backPurchaseBtn.setVisibility(View.VISIBLE);
        redeemDetails.setVisibility(View.GONE);
        redeemButton.setVisibility(View.GONE);
    }

    /**
     * Returns unchanged while the store is loading, so the state setLoading hid stays hidden.
     * Otherwise it picks one of four states in order. Location off gives an enabled blue button
     * labelled to enable location. No store gives a disabled grey button with the no-store image.
     * A store for which isTexasStore is true gives a disabled grey button with the details kept.
     * Anything else gives an enabled blue button and no error.
     */
    private void updateRedeemButton(Store store) {
        if (isStoreLoading()) {
            return;
        }
        purchaseBtn.setVisibility(View.GONE);
        backPurchaseBtn.setVisibility(View.GONE);
        redeemButton.setVisibility(View.VISIBLE);
        redeemDetails.setVisibility(View.VISIBLE);
        // The error text is shown by default; only the final branch hides it.
        errorIndicator.setVisibility(View.VISIBLE);

        if (!LocationUtils.isLocationEnabled(NomNomApplication.getInstance())) {
            redeemButton.setText(R.string.enableLocationService);
            redeemButton.setBackgroundResource(R.color.app_blue);
            // The button stays enabled here so that pressing it reaches the permission request in
            // redeemButtonPressed.
            redeemButton.setEnabled(true);

            TextViewUtils.setText(errorIndicator, getString(R.string.dealLocationNotEnabled));

            redeemDetails.setVisibility(View.GONE);
            errorImage.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.deal_location);
        } else if (store == null) {
            redeemButton.setText(R.string.rewardRedeem);
            redeemButton.setBackgroundResource(R.color.colorGrey2);
            redeemButton.setEnabled(false);

            TextViewUtils.setText(errorIndicator, getString(R.string.noLocationFound));

            redeemDetails.setVisibility(View.GONE);
            errorImage.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.deal_no_store);
        } else if (AppUtils.isTexasStore(store)) {
            redeemButton.setText(R.string.rewardRedeem);
            redeemButton.setBackgroundResource(R.color.colorGrey2);
            redeemButton.setEnabled(false);

            TextViewUtils.setText(errorIndicator, getString(R.string.dealTexasLocation));

            redeemDetails.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
        } else {
            redeemButton.setText(R.string.rewardRedeem);
            redeemButton.setBackgroundResource(R.color.app_blue);
            redeemButton.setEnabled(true);

            errorIndicator.setVisibility(View.GONE);
            redeemDetails.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
        }
    }

    /**
     * While loading, it hides the redeem controls and error views, and the loading message appears
     * only when the host reports that the last store fetch failed. Leaving the loading state does
     * not bring the redeem controls back, so callers follow this with updateRedeemVisibility.
     */
    private void setLoading(boolean isLoading)
    {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            if(isLoadingMessageEnabled()) {
                loadingMessage.setVisibility(View.VISIBLE);
            }
            redeemDetails.setVisibility(View.GONE);
            redeemButton.setVisibility(View.GONE);
            errorImage.setVisibility(View.GONE);
            errorIndicator.setVisibility(View.GONE);
        }
        else {
            progressBar.setVisibility(View.GONE);
            loadingMessage.setVisibility(View.GONE);
        }
        // Called in both branches; in the not-loading case the delayed check finds the progress
        // bar gone and shows nothing.
        showLoadingToast();
    }

    private void showLoadingToast()
    {
        // After 100 ms, the runnable checks isAdded and the progress bar's visibility, so the
        // loading message appears only if loading is still shown and the fragment is still
        // attached.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!isAdded() || progressBar.getVisibility() != View.VISIBLE) return;

                AppUtils.showMessage(getContext(), getString(R.string.loading));
            }
        }, 100);
    }

    /**
     * The location row is always hidden. The description row is hidden only when the reward has no
     * description; otherwise it keeps its layout visibility.
     */
    private void updateLocationVisibility() {
        locationLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(getReward().getDescription()))
            descriptionLayout.setVisibility(View.GONE);
    }

    /**
     * Ignores broadcasts once the fragment has no activity. recentStoreFetched only refreshes the
     * redeem state. recentStoreLoading first syncs the loading views with the host's flag and then
     * refreshes, because that flag may have turned either on or off.
     */
    BroadcastReceiver storeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() == null) return;

            if (BroadcastUtils.isAction(intent, "recentStoreFetched"))
            {
                updateRedeemVisibility();
            }
            else if (BroadcastUtils.isAction(intent, "recentStoreLoading"))
            {
                setLoading(isStoreLoading());
                updateRedeemVisibility();
            }
        }
    };

    /*Event Handlers*/

    @OnClick(R.id.termsLayout)
    public void onTermsAndConditionsClick() {
        TermsAndConditionsActivity.start(getActivity(), getString(R.string.activity_terms_and_conditions_title), AppUtils.getTermsAndConditions(), true);
    }

    @OnClick(R.id.descriptionLayout)
    public void onDescriptionClick() {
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
     * Both faces get hardware layers before the animation starts. The front is hidden right after
     * the start, and focus moves to the back top button so that accessibility lands on the back
     * face.
     */
    @OnClick({R.id.topBtn, R.id.additionalDetailsText})
    public void flipCard() {
        if (!flipped) {
            flipped = true;
            frontCardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            backCardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            CardFlipAnimation flipAnimation = new CardFlipAnimation(frontCardView, backCardView);
            container.startAnimation(flipAnimation);
            backTopBtn.requestFocus();
            frontCardView.setVisibility(View.GONE);
            backCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Plays the same animation in reverse. Unlike flipCard, it sets no hardware layers, and it
     * hides the back face rather than the front.
     */
    @OnClick(R.id.backTopBtn)
    public void onBackTopButtonClick() {
        if (flipped) {
            flipped = false;
            CardFlipAnimation flipAnimation = new CardFlipAnimation(frontCardView, backCardView);
            flipAnimation.reverse();
            container.startAnimation(flipAnimation);
            frontCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            backCardView.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.redeemButton)
    void redeemButtonPressed() {
        DealItemsDetailActivity activity = (DealItemsDetailActivity) getActivity();
        if (activity == null) {
            return;
        }

        if (!LocationUtils.isLocationEnabled(NomNomApplication.getInstance()))
        {
            LocationPermissions.request(activity);
            return;
        }

        final Store store = getActivityStore();
        if (store == null) return;

        LoyaltyReward deal = getReward();
        if (deal != null)
        {
            AnalyticsTracker.getInstance().trackDealRedeemClicked(deal.getName(), deal.getRewardId());
            if (store.isITPStore()) {
                bindItpStoreCard(store);
            }
            else
            {
                new ConfirmRedemptionDialog().show(getChildFragmentManager(), "ConfirmRedemptionDialog");
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.purchaseBtn, R.id.backPurchaseBtn})
    void purchaseButtonPressed() {
        AppUtils.openOnlineOrdering(getActivity());
    }

    /**
     * The store is captured before the background task starts, so the task and the callback use
     * the same store even if the host's store changes in the meantime. If redeem throws,
     * markRedeemed is skipped and the error message is shown. The dialog is dismissed before the
     * isAdded check, so it closes even when the fragment is gone.
     */
    public void redeemReward()
    {
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));

        final Store selectedStore = getActivityStore();
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                LoyaltyReward deal = getReward();
                RewardService.getInstance().redeem(deal, selectedStore);
                DealManager.markRedeemed(deal);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (!isAdded()) return;
                if (error != null) {
                    AppUtils.showMessage(getActivity(), getString(R.string.redemptionError));
                }
                else
                {
                    bindNonItpStoreCard(selectedStore);
                }
            }
        });
    }

    /**
     * Reads back the reward that newInstance stored; a fragment created without those arguments
     * fails here with a NullPointerException.
     */
    protected LoyaltyReward getReward()
    {
        Parcelable rewardParcelable = getArguments().getParcelable("loyaltyReward");
        return Parcels.unwrap(rewardParcelable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (requestCode == DealStoreSelectorActivity.REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    Parcelable rewardParcelable = data.getParcelableExtra("selectedStore");
                    Store store = Parcels.unwrap(rewardParcelable);
                    setActivityStore(store);
                    updateRedeemButton(store);
                }
            }
        }
    }

    /**
     * Each host helper below casts getActivity to DealItemsDetailActivity and falls back to null,
     * false or a no-op when detached, so callers see "no store" or "not loading" in that case.
     */
    private Store getActivityStore()
    {
        DealItemsDetailActivity activity = (DealItemsDetailActivity) getActivity();
        return activity != null ? activity.getRecentStore() : null;
    }

    private boolean isStoreLoading()
    {
        DealItemsDetailActivity activity = (DealItemsDetailActivity) getActivity();
        return activity != null && activity.isRecentStoreLoading();
    }

    /**
     * Returns the host's failed flag, so the loading message shows only while a retry follows a
     * failed fetch.
     */
    private boolean isLoadingMessageEnabled()
    {
        DealItemsDetailActivity activity = (DealItemsDetailActivity) getActivity();
        return activity != null && activity.isRecentStoreFailed();
    }

    private void setActivityStore(Store store)
    {
        DealItemsDetailActivity activity = (DealItemsDetailActivity) getActivity();
        if(activity != null)
        {
            activity.setRecentStore(store);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregister receivers
        BroadcastUtils.unregister(NomNomApplication.getInstance(), storeReceiver);
    }

}
