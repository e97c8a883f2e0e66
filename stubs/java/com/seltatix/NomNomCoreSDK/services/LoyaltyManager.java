// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.services;

/** The same LoyaltyManager under another package name; it shares the SDK's state. */
public class LoyaltyManager extends com.seltatix.NomNomCoreSDK.managers.LoyaltyManager {
    private static final LoyaltyManager INSTANCE = new LoyaltyManager();

    protected LoyaltyManager() {
    }

    public static LoyaltyManager getInstance() {
        return INSTANCE;
    }
}
