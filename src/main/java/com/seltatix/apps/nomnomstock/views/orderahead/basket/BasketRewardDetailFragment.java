/*
 * Shows the detail card for a loyalty reward opened from the basket. It reuses
 * DealRewardDetailFragment but hides the barcodes and turns the purchase button into an
 * apply/remove toggle whose label and color follow whether the current OrderManager basket has
 * this reward. A tap hides both purchase buttons, shows the progress bar, and in an AsyncTasks job
 * removes a reward if this one is applied or applies it otherwise. On success a check image
 * appears, the change is announced for accessibility and the screen backs out a second later. On
 * failure the buttons return and the error is shown and tracked.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.tracking.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealRewardDetailFragment;

public class BasketRewardDetailFragment extends DealRewardDetailFragment
{

    /**
     * The reward is wrapped by Parcels and stored in the fragment arguments under "loyaltyReward",
     * which the framework keeps across fragment re-creation.
     */
    public static Fragment newInstance(LoyaltyReward reward)
    {
        BasketRewardDetailFragment fragment = new BasketRewardDetailFragment();

        Bundle args = new Bundle();
        args.putParcelable("loyaltyReward", org.parceler.Parcels.wrap(reward));
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Hides both the front and back barcode views instead of filling them.
     */
    @Override
    protected void updateBarCode()
    {
        barCode.setVisibility(View.GONE);
        backBarCode.setVisibility(View.GONE);
    }

    @Override
    protected void updatePurchaseButton()
    {
        // resetCardVisibility runs first, before the labels are set for the current state.
        resetCardVisibility();

        // Not applied gives the apply label in app_blue; applied gives the remove label in
        // app_red. The front and back labels change together so both sides of the card show the
        // same state.
        if(!isRewardApplied())
        {
            purchaseBtnText.setText(getString(R.string.applyOrderButton));
            purchaseBtnText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_blue));
            // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX. Plain
            // setTextSize treats the number as sp and would scale it a second time.
            purchaseBtnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NomNomApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));

            backPurchaseBtnText.setText(getString(R.string.applyOrderButton));
            backPurchaseBtnText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_blue));
            backPurchaseBtnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NomNomApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
        }
        else
        {
            purchaseBtnText.setText(getString(R.string.removeOrderButton));
            purchaseBtnText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_red));
            purchaseBtnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NomNomApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));

            backPurchaseBtnText.setText(getString(R.string.removeOrderButton));
            backPurchaseBtnText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_red));
            backPurchaseBtnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NomNomApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
        }
    }

    /**
     * Returns false when there is no basket, so without a basket the button offers to apply.
     */
    private boolean isRewardApplied()
    {
        Basket basket = OrderManager.getInstance().getBasket();
        LoyaltyReward reward = getReward();
        return basket != null && basket.hasApplied(reward);
    }

    @OnClick({R.id.purchaseBtn, R.id.backPurchaseBtn})
    void purchaseButtonPressed()
    {
        // Declared final so both callbacks below use the reward read at tap time.
        final LoyaltyReward reward = getReward();

        // Hiding the buttons blocks a second tap while the request runs. They come back only on
        // failure.
        setPurchaseButtonsEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        AsyncTasks.execute(
            new AsyncTasks.ThrowingRunnable(){
                public void run() throws Exception
                {
                    // The basket is read again when the job runs, so the apply-or-remove choice
                    // follows the basket at that moment. The remove path passes the first entry of
                    // appliedRewards.
                    Basket basket = OrderManager.getInstance().getBasket();
                    if(basket != null && basket.hasApplied(reward))
                    {
                        OrderManager.getInstance().removeReward(basket.appliedRewards.get(0));
                    }
                    else
                    {
                        OrderManager.getInstance().applyReward(reward);
                    }
                }
            },
            new AsyncTasks.CompletionCallback(){

                public void run(Exception exception)
                {
                    // The callback may arrive after the fragment lost its activity or while the
                    // activity is finishing. In that case no view is touched and the buttons stay
                    // hidden.
                    Activity activity = getActivity();
                    if(activity != null && !activity.isFinishing())
                    {
                        progressBar.setVisibility(View.GONE);
                        if(exception != null)
                        {
                            setPurchaseButtonsEnabled(true);
                            AppUtils.showError(activity, exception);
                            // Failure tracking records the reward id together with the exception
                            // message.
                            AnalyticsTracker.getInstance().trackRewardFailure(reward.getRewardId(), exception.getMessage());
                        }
                        else
                        {
                            onPurchaseSuccess();
                        }
                    }
                }
            });
    }

    private void onPurchaseSuccess()
    {
        Basket basket = OrderManager.getInstance().getBasket();

        AnalyticsTracker.getInstance().trackRewardUpdated(getReward(), basket);

        successImage.setVisibility(View.VISIBLE);
        LoyaltyReward reward = getReward();
        // The basket is re-read after the change, so the announcement says "applied" when the
        // reward is now present and "removed" otherwise.
        if(basket != null && basket.hasApplied(reward))
        {
            purchaseBtnText.announceForAccessibility(getString(R.string.reward_applied_text));
        }
        else
        {
            purchaseBtnText.announceForAccessibility(getString(R.string.reward_removed_text));
        }
        purchaseBtnText.requestFocus();

        // After 1000 ms the screen leaves through onBackPressed if the activity is still alive.
        // The buttons stay hidden in between, so the card cannot be toggled again.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                Activity activity = getActivity();
                if(activity != null && !activity.isFinishing())
                {
                    activity.onBackPressed();
                }
            }
        }, 1000L);
    }

    /**
     * Enabled state and visibility are switched together, so disabled buttons are also GONE.
     */
    private void setPurchaseButtonsEnabled(boolean enabled)
    {
        purchaseBtnText.setEnabled(enabled);
        backPurchaseBtnText.setEnabled(enabled);
        purchaseBtnText.setVisibility(enabled ? View.VISIBLE : View.GONE);
        backPurchaseBtnText.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
