// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Managers;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.ArrayList;
import java.util.List;

/** Stores found by a search, with the map area that holds them. */
public class StoreSearchResult {
    public List<Store> stores = new ArrayList<>();
    public LatLngBounds bounds;

    public StoreSearchResult(List<Store> stores) {
        this.stores = stores;
        if (!stores.isEmpty()) {
            LatLngBounds.Builder b = LatLngBounds.builder();
            for (Store s : stores) {
                b.include(new LatLng(s.latitude, s.longitude));
            }
            bounds = b.build();
        }
    }
}
