// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Managers;

import android.location.Location;

import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.ArrayList;
import java.util.List;

/** Store search, single stores, favorites and menu prefetch. */
public class StoreManager {
    private static final StoreManager INSTANCE = new StoreManager();
    public static double searchRadius = 25;
    public static float defaultZoom = 12f;

    protected StoreManager() {
    }

    public static StoreManager getInstance() {
        return INSTANCE;
    }

    public StoreSearchResult searchNearLocation(Location location, Enum<?> source, int limit) throws NomNomException {
        return new StoreSearchResult(limit(Ordering.searchNear(location, (int) Math.round(searchRadius)), limit));
    }

    public StoreSearchResult searchNearby(Location location, Enum<?> source, int limit) throws NomNomException {
        return searchNearLocation(location, source, limit);
    }

    public StoreSearchResult searchInBounds(LatLngBounds bounds, Enum<?> source, int limit) throws NomNomException {
        return new StoreSearchResult(limit(Ordering.searchInBounds(bounds.southwest.latitude, bounds.southwest.longitude,
                bounds.northeast.latitude, bounds.northeast.longitude), limit));
    }

    public StoreSearchResult searchInBounds(LatLngBounds bounds, Enum<?> source, int limit, boolean widen) throws NomNomException {
        StoreSearchResult r = searchInBounds(bounds, source, limit);
        if (widen && r.stores.isEmpty()) {
            Location c = new Location("bounds");
            c.setLatitude(bounds.getCenter().latitude);
            c.setLongitude(bounds.getCenter().longitude);
            return searchNearLocation(c, source, limit);
        }
        return r;
    }

    private static List<Store> limit(List<Store> stores, int limit) {
        return limit > 0 && stores.size() > limit ? new ArrayList<>(stores.subList(0, limit)) : stores;
    }

    public StoreSearchResult getStores(Location location, Enum<?> source) throws NomNomException {
        return new StoreSearchResult(Ordering.searchNear(location, (int) Math.round(searchRadius)));
    }

    public List<Store> getStores(Enum<?> source) throws NomNomException {
        return Ordering.allStores(Sdk.cached(source));
    }

    public List<Store> getCachedStores(Enum<?> source) throws NomNomException {
        return Ordering.allStores(true);
    }

    public Store getStore(int storeId, Enum<?> source) throws NomNomException {
        return Ordering.store(storeId, Sdk.cached(source));
    }

    public List<Store> getFavorites(Enum<?> source) throws NomNomException {
        return Ordering.favoriteStores(Sdk.cached(source));
    }

    public List<Store> getFavoriteStores(Enum<?> source) throws NomNomException {
        return Ordering.favoriteStores(Sdk.cached(source));
    }

    public void addFavorite(Store store) throws NomNomException {
        Ordering.setFavorite(store, true);
    }

    public void removeFavorite(Store store) throws NomNomException {
        Ordering.setFavorite(store, false);
    }

    public void fetchMenu(Store store, Enum<?> source) throws NomNomException {
        Ordering.menu(store, Sdk.cached(source));
    }

    public List<Disclaimer> getDisclaimers(Store store, Enum<?> source) throws NomNomException {
        return Ordering.disclaimers(store);
    }

    /** Keeps the stores that have every one of the amenities. */
    public List<Store> filterByAmenities(List<Store> stores, List<? extends Enum<?>> amenities) {
        List<Store> result = new ArrayList<>();
        for (Store s : stores) {
            boolean all = true;
            for (Enum<?> a : amenities) {
                boolean has = false;
                for (String key : s.supportedAmenities) {
                    has |= key.equalsIgnoreCase(a.name());
                }
                all &= has;
            }
            if (all) {
                result.add(s);
            }
        }
        return result;
    }
}
