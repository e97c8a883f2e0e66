// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

/** The same StoreManager under another package name; it shares the SDK's state. */
public class StoreManager extends com.seltatix.NomNomCoreSDK.Managers.StoreManager {
    private static final StoreManager INSTANCE = new StoreManager();

    protected StoreManager() {
    }

    public static StoreManager getInstance() {
        return INSTANCE;
    }
}
