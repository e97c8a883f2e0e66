// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;

/** Cancels a placed order. */
public class OrderRemover {
    private static final OrderRemover INSTANCE = new OrderRemover();

    protected OrderRemover() {
    }

    public static OrderRemover getInstance() {
        return INSTANCE;
    }

    public void deleteOrder(RecentOrder order) throws NomNomException {
        Ordering.cancelOrder(order);
    }
}
