// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Managers.StoreSearchResult;
import com.seltatix.olosdk.providers.OloStoreProvider;
import android.location.Location;
import java.util.List;
import java.util.Calendar;

/** Stores of the ordering API and their hours. */
public class StoreService {
    private static final StoreService INSTANCE = new StoreService();

    protected StoreService() {
    }

    public static StoreService getInstance() {
        return INSTANCE;
    }
    protected static OloStoreProvider provider;

    public static void setProvider(OloStoreProvider p) {
        provider = p;
    }

    public List<Store> getCachedStores(Enum<?> source) throws NomNomException {
        return Ordering.allStores(true);
    }

    public List<Store> getRemoteStores(Enum<?> source) throws NomNomException {
        return Ordering.allStores(false);
    }

    public StoreSearchResult getNearbyStores(Location location, Enum<?> source, int limit) throws NomNomException {
        List<Store> stores = Ordering.searchNear(location, (int) Math.round(com.seltatix.NomNomCoreSDK.Managers.StoreManager.searchRadius));
        return new StoreSearchResult(limit > 0 && stores.size() > limit ? stores.subList(0, limit) : stores);
    }

    public Store getNearestStore(Location location, Enum<?> source) throws NomNomException {
        List<Store> stores = Ordering.searchNear(location, (int) Math.round(com.seltatix.NomNomCoreSDK.Managers.StoreManager.searchRadius));
        return stores.isEmpty() ? null : stores.get(0);
    }

    public Store getStore(int storeId, Enum<?> source) throws NomNomException {
        return Ordering.store(storeId, Sdk.cached(source));
    }

    /** The store's pickup hours. */
    public StoreSchedule getStoreSchedule(Store store, Enum<?> source) throws NomNomException {
        return getStoreSchedule(store, "pickup", 0, source);
    }

    /** The store's hours for an order type, fetched again unless cached data is asked for. */
    public StoreSchedule getStoreSchedule(Store store, String mode, int scheduleId, Enum<?> source) throws NomNomException {
        Store s = Sdk.cached(source) ? store : Ordering.store(store.storeId, false);
        StoreSchedule schedule = s.schedules.get(mode);
        if (schedule != null) {
            store.addStoreSchedule(mode, schedule);
        }
        return schedule;
    }

    /** Today's day of the week (Calendar numbering). */
    public int getCurrentDay(Store store, Enum<?> source) {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }
}
