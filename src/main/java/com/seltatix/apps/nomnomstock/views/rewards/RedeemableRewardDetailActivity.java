/*
 * An activity that reuses the parent detail screen to show a redeemable loyalty reward;
 * launchWithRedeemable is the way to open it.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.app.Activity;
import android.os.Bundle;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.managers.DealManager;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealItemsDetailActivity;

import org.parceler.Parcels;

public class RedeemableRewardDetailActivity extends DealItemsDetailActivity {

    public static void launchWithRedeemable(
            Activity activity,
            LoyaltyRedeemableReward loyaltyRedeemableReward
    ) {
        // The reward travels Parceler-wrapped under "loyaltyRedeemableReward", and dealType
        // carries the enum's int value; the receiving screen must read the same keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable("loyaltyRedeemableReward", Parcels.wrap(loyaltyRedeemableReward));
        bundle.putInt("dealType", DealManager.DealType.LoyaltyRedeemableReward.getValue());
        ActivityNavigator.startActivity(activity, RedeemableRewardDetailActivity.class, bundle);
    }
}
