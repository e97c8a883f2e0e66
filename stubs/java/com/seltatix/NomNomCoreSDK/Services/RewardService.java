// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.Store;

/** Redeeming rewards. */
public class RewardService {
    private static final RewardService INSTANCE = new RewardService();

    protected RewardService() {
    }

    public static RewardService getInstance() {
        return INSTANCE;
    }

    public LoyaltyRedemption redeem(LoyaltyReward reward, Store store) throws PunchhException {
        return Loyalty.redeem(reward, store);
    }
}
