// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.NomNomCoreSDK.Models.AccountStatus;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTier;
import java.util.List;

/** Points, status and tiers of the member. */
public class LoyaltyManager {
    private static final LoyaltyManager INSTANCE = new LoyaltyManager();

    protected LoyaltyManager() {
    }

    public static LoyaltyManager getInstance() {
        return INSTANCE;
    }

    public AccountStatus getAccountStatus(Enum<?> source) throws PunchhException {
        return Loyalty.accountStatus(Sdk.cached(source));
    }

    public AccountStatus getLoyaltyStatus(Enum<?> source) throws PunchhException {
        return Loyalty.accountStatus(Sdk.cached(source));
    }

    public List<LoyaltyTier> getLoyaltyTiers(Enum<?> source) throws PunchhException {
        return Loyalty.tiers(Sdk.cached(source));
    }
}
