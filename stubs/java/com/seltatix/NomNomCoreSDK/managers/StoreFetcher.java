// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;

/** The store of an earlier order. */
public class StoreFetcher {
    private static final StoreFetcher INSTANCE = new StoreFetcher();

    protected StoreFetcher() {
    }

    public static StoreFetcher getInstance() {
        return INSTANCE;
    }

    public Store fetchStore(RecentOrder order, Enum<?> source) throws NomNomException {
        return Ordering.store(order.store.storeId, Sdk.cached(source));
    }
}
