// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.Store;

/** Single stores by number. */
public class StoreRepository {
    private static final StoreRepository INSTANCE = new StoreRepository();

    protected StoreRepository() {
    }

    public static StoreRepository getInstance() {
        return INSTANCE;
    }

    public Store getStore(int storeNumber, Enum<?> source) throws NomNomException {
        return Ordering.store(storeNumber, Sdk.cached(source));
    }
}
