// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import java.util.List;

/** Recent orders. */
public class OrderRepository {
    private static final OrderRepository INSTANCE = new OrderRepository();

    protected OrderRepository() {
    }

    public static OrderRepository getInstance() {
        return INSTANCE;
    }

    public List<RecentOrder> getRecentOrders(Enum<?> source) throws NomNomException {
        return Ordering.recentOrders(Sdk.cached(source));
    }
}
