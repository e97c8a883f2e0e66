// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

/** The same ProductManager under another package name; it shares the SDK's state. */
public class ProductManager extends com.seltatix.NomNomCoreSDK.Managers.ProductManager {
    private static final ProductManager INSTANCE = new ProductManager();

    protected ProductManager() {
    }

    public static ProductManager getInstance() {
        return INSTANCE;
    }
}
