// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.CacheItem;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.Product;
import java.util.List;

/** Data kept from earlier fetches. */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    protected CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public CacheItem getCacheItem(Enum<?> source) {
        CacheItem item = new CacheItem();
        Store store = Ordering.menuStore;
        if (store != null) {
            StringBuilder ids = new StringBuilder();
            try {
                for (Product p : Ordering.products(store)) {
                    ids.append(ids.length() == 0 ? "" : ",").append(p.productId);
                }
            } catch (NomNomException e) {
                return item;
            }
            item.productIds = ids.toString();
        }
        return item;
    }

    public List<FavoriteOrder> getFavoriteOrders(Enum<?> source) throws NomNomException {
        return Ordering.favoriteOrders(Sdk.cached(source));
    }

    public List<RecentOrder> getRecentOrders(Enum<?> source) throws NomNomException {
        return Ordering.recentOrders(Sdk.cached(source));
    }

    /** The content document of the app; getContent is its text. */
    public Store getStore(Enum<?> source) throws NomNomException {
        Store s = new Store();
        s.content = Ordering.document("content", Sdk.cached(source)).toString();
        return s;
    }
}
