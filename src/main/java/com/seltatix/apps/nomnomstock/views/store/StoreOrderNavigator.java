package com.seltatix.apps.nomnomstock.views.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Services.OrderManager;
import com.seltatix.apps.nomnomstock.views.more.Resource;

import java.util.ArrayList;
import java.util.List;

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
    private final MutableLiveData<Resource<List<DeliveryMode>>> orderTypes = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> storeSelection = new MutableLiveData<>();

    /** The result of submitOrderType: the basket's order type once set at the new store. */
    public LiveData<Resource<List<DeliveryMode>>> orderTypes() {
        return orderTypes;
    }

    /** True when the store cannot take the order and another store has to be chosen. */
    public LiveData<Resource<Boolean>> storeSelection() {
        return storeSelection;
    }

    /**
     * Opens the basket at the new store (an open basket elsewhere moves there; the ordering API
     * keeps its order type) and sets the chosen order type. On failure the member is sent back to
     * choose another store.
     */
    public void submitOrderType(final DeliveryMode orderType, final boolean isTransferring, final Store oldStore, final Store newStore) {
        final List<DeliveryMode> result = new ArrayList<>();
        AsyncTasks.runInBackground(() -> {
            Ordering.menuStore = newStore;
            Basket basket = OrderManager.getInstance().getBasket();
            if (!isTransferring && basket != null && basket.store != null && basket.store.getStoreId() != newStore.getStoreId()) {
                Ordering.deleteBasket();
            }
            Ordering.startBasket(newStore);
            OrderManager.getInstance().setDeliveryMode(orderType);
            result.add(orderType);
        }, error -> {
            if (error != null) {
                storeSelection.setValue(new Resource<>(Boolean.TRUE, error));
            } else {
                orderTypes.setValue(new Resource<List<DeliveryMode>>(result));
            }
        });
    }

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

    /** Opens the store (or, for screen-reader users, selects it, then announces it as selected). */
    public void navigateToStore(Store store, boolean fromList, boolean accessibility, boolean selectDealStores) {
        selectionResult.setValue(new Resource<>(store));
        if (accessibility) {
            announcements.setValue(new Resource<>(store));
        }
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
