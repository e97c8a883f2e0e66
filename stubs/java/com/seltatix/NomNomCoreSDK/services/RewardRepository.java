// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.services;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import java.util.List;

/** Rewards that can be bought with points. */
public class RewardRepository {
    private static final RewardRepository INSTANCE = new RewardRepository();

    protected RewardRepository() {
    }

    public static RewardRepository getInstance() {
        return INSTANCE;
    }

    /** A pending fetch of the redeemable rewards; fetch runs it. */
    public static class RewardsRequest {
        private final boolean cached;

        RewardsRequest(boolean cached) {
            this.cached = cached;
        }

        public List<LoyaltyRedeemableReward> fetch() throws PunchhException {
            return Loyalty.redeemables(cached);
        }
    }

    public RewardsRequest getRewards(Enum<?> source) {
        return new RewardsRequest(Sdk.cached(source));
    }
}
