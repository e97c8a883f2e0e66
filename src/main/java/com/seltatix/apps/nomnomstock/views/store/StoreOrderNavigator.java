package com.seltatix.apps.nomnomstock.views.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Services.OrderManager;
import com.seltatix.apps.nomnomstock.views.more.Resource;

/**
 * What happens when the member picks a store on the store screens, as three event streams:
 * the order's store change (data = the basket's store when a basket with items must move,
 * null when an order type has to be chosen for the new store), the selection result (the store
 * to open) and the accessibility announcement.
 */
public class StoreOrderNavigator extends ViewModel {
    private final MutableLiveData<Resource<Store>> orderStoreChange = new MutableLiveData<>();
    private final MutableLiveData<Resource<Store>> selectionResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Store>> announcements = new MutableLiveData<>();

    public LiveData<Resource<Store>> getOrderStoreChange() {
        return orderStoreChange;
    }

    public LiveData<Resource<Store>> getStoreSelectedEvents() {
        return orderStoreChange;
    }

    public LiveData<Resource<Store>> getOrderSelectedLiveData() {
        return orderStoreChange;
    }

    public LiveData<Resource<Store>> getStoreResult() {
        return selectionResult;
    }

    public LiveData<Resource<Store>> getSelectionResultEvents() {
        return selectionResult;
    }

    public LiveData<Resource<Store>> getStoreResultLiveData() {
        return selectionResult;
    }

    public LiveData<Resource<Store>> getStoreSelection() {
        return announcements;
    }

    public LiveData<Resource<Store>> getAnnounceEvents() {
        return announcements;
    }

    public LiveData<Resource<Store>> getStoreSelectedLiveData() {
        return announcements;
    }

    /** Opens the store (or, for screen-reader users, announces it as selected). */
    public void navigateToStore(Store store, boolean fromList, boolean accessibility, boolean selectDealStores) {
        if (accessibility) {
            announcements.setValue(new Resource<>(store));
        }
        selectionResult.setValue(new Resource<>(store));
    }

    public void selectStore(Store store, boolean fromList, boolean accessibility, boolean selectDealStores) {
        navigateToStore(store, fromList, accessibility, selectDealStores);
    }

    /** Starts an order at the store: a basket with items elsewhere has to move first. */
    public void startOrderFlow(Store store, boolean fromList, boolean selectionFlow, boolean selectDealStores) {
        Basket basket = OrderManager.getInstance().getBasket();
        boolean mustMove = basket != null && basket.store != null && store != null
                && basket.getTotalProductsCount() > 0 && basket.store.getStoreId() != store.getStoreId();
        orderStoreChange.setValue(new Resource<>(mustMove ? basket.store : null));
    }

    /** Moving a basket goes through the order-type choice for the new store. */
    public void transferBasket(Store oldStore, Store newStore, Enum<?> deliveryMode) {
        orderStoreChange.setValue(new Resource<>(null));
    }

    public void transferOrder(Store oldStore, Store newStore, Enum<?> deliveryMode) {
        transferBasket(oldStore, newStore, deliveryMode);
    }

    public void switchStore(Store oldStore, Store newStore, Enum<?> deliveryMode) {
        transferBasket(oldStore, newStore, deliveryMode);
    }
}
