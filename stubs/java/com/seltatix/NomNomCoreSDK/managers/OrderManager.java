// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

/** The same OrderManager under another package name; it shares the SDK's state. */
public class OrderManager extends com.seltatix.NomNomCoreSDK.Services.OrderManager {
    private static final OrderManager INSTANCE = new OrderManager();

    protected OrderManager() {
    }

    public static OrderManager getInstance() {
        return INSTANCE;
    }
}
