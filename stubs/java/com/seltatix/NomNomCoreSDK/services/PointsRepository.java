// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.services;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.NomNomCoreSDK.Models.AccountStatus;

/** The member's points. */
public class PointsRepository {
    private static final PointsRepository INSTANCE = new PointsRepository();

    protected PointsRepository() {
    }

    public static PointsRepository getInstance() {
        return INSTANCE;
    }

    public AccountStatus getPoints(Enum<?> source) throws PunchhException {
        return Loyalty.accountStatus(Sdk.cached(source));
    }
}
