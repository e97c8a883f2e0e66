// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Managers;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.PunchhSDK.Utils.PunchhException;

import java.util.List;

/** Loads the member's rewards for the start screens. */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public List<LoyaltyReward> load(Enum<?> source) throws PunchhException {
        List<LoyaltyReward> rewards = Loyalty.rewards(Sdk.cached(source));
        Sdk.announce(com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent.DataDownloaded);
        return rewards;
    }
}
