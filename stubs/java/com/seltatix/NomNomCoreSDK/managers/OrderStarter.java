// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

import android.app.Activity;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;

/** Opens a basket for a store or from an earlier order, then tells the caller whether it worked. */
public class OrderStarter {
    /** Told on the main thread whether the basket is open. */
    public interface OrderStartCallback {
        void onOrderStartCallback(boolean started);
    }

    public static void startOrder(Activity activity, RecentOrder order, OrderStartCallback callback) {
        AsyncTasks.runInBackground(() -> Ordering.reorder(order), e -> callback.onOrderStartCallback(e == null));
    }

    /** Opens a basket at the store; with replace, an open basket at another store is dropped first. */
    public static void startOrder(Activity activity, Store store, OrderStartCallback callback, boolean replace) {
        AsyncTasks.runInBackground(() -> {
            if (replace && Ordering.basket() != null && Ordering.basket().store != null && Ordering.basket().store.storeId != store.storeId) {
                Ordering.deleteBasket();
            }
            Ordering.menuStore = store;
            Ordering.startBasket(store);
        }, e -> callback.onOrderStartCallback(e == null));
    }
}
