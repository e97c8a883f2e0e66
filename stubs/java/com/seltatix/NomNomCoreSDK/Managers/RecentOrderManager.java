// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Managers;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;

import java.util.List;

/** The member's recent orders. */
public class RecentOrderManager {
    private static final RecentOrderManager INSTANCE = new RecentOrderManager();

    public static RecentOrderManager getInstance() {
        return INSTANCE;
    }

    public List<RecentOrder> getRecentOrders(Enum<?> source) throws NomNomException {
        return Ordering.recentOrders(Sdk.cached(source));
    }
}
