// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

/** The same StoreService under another package name; it shares the SDK's state. */
public class StoreService extends com.seltatix.NomNomCoreSDK.Services.StoreService {
    private static final StoreService INSTANCE = new StoreService();

    protected StoreService() {
    }

    public static StoreService getInstance() {
        return INSTANCE;
    }
}
