// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.Basket;

/** Saving a basket as a favorite order. */
public class FavoriteOrderManager {
    private static final FavoriteOrderManager INSTANCE = new FavoriteOrderManager();

    protected FavoriteOrderManager() {
    }

    public static FavoriteOrderManager getInstance() {
        return INSTANCE;
    }

    public void addFavoriteOrder(Basket basket, String name) throws NomNomException {
        Ordering.addFavoriteOrder(basket, name);
    }
}
