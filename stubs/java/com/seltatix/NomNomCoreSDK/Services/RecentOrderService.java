// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import java.util.List;

/** Recent orders. */
public class RecentOrderService {
    private static final RecentOrderService INSTANCE = new RecentOrderService();

    protected RecentOrderService() {
    }

    public static RecentOrderService getInstance() {
        return INSTANCE;
    }

    public List<RecentOrder> getRecentOrders(Enum<?> source) throws NomNomException {
        return Ordering.recentOrders(Sdk.cached(source));
    }
}
