// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Managers;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.PunchhSDK.Utils.PunchhException;

import java.util.List;

/** The member's rewards. */
public class LoyaltyRewardManager {
    private static final LoyaltyRewardManager INSTANCE = new LoyaltyRewardManager();

    public static LoyaltyRewardManager getInstance() {
        return INSTANCE;
    }

    public List<LoyaltyReward> getRewards(Enum<?> source) throws PunchhException {
        return Loyalty.rewards(Sdk.cached(source));
    }
}
