// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.PunchhSDK.Providers.PunchhLoyaltyProvider;
import java.util.List;

/** The member's loyalty history. */
public class LoyaltyService {
    private static final LoyaltyService INSTANCE = new LoyaltyService();

    protected LoyaltyService() {
    }

    public static LoyaltyService getInstance() {
        return INSTANCE;
    }

    protected static PunchhLoyaltyProvider provider;

    public static void setProvider(PunchhLoyaltyProvider p) {
        provider = p;
    }

    public List<LoyaltyTransaction> loadTransactions(Enum<?> source) throws PunchhException {
        return Loyalty.transactions(Sdk.cached(source));
    }
}
