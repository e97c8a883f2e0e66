/*
 * Keeps the stores shown on a map in a table keyed by their coordinates as text, and uses it to
 * turn a tapped marker back into its store. The constructor installs one marker listener on the
 * map. The store listener and the map-click listener are set later, from a fragment that
 * implements the matching interface. The static helpers pick a pin drawable and build an ImageView
 * for it without needing an instance.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.BaseApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Store pins on a map: picks each store's pin (favorite, order ahead, plain), reports taps on a
 * pin to the listener and taps on the map to the map-click listener.
 */
public class StoreMarkerController {

    /** Told which store's pin was tapped. */
    public interface Listener {
        void onMarkerStoreSelected(Store store);
    }

    private final GoogleMap map;
    /**
     * A key is the latitude and longitude joined by an underscore, so a store at 40.5, -73.25
     * becomes "40.5_-73.25". A marker matches only when its position prints to exactly the same
     * text.
     */
    private final Map<String, Store> storesByPosition = new HashMap<>();
    private Listener listener;

    public StoreMarkerController(Store store, Marker marker, GoogleMap map) {
        this.map = map;
        if (store != null) {
            storesByPosition.put(key(store), store);
        }
        setupMap();
    }

    public StoreMarkerController(HashMap<String, Store> stores, GoogleMap map) {
        this.map = map;
        storesByPosition.putAll(stores);
        setupMap();
    }

    private static String key(Store store) {
        return store.getLatitude() + "_" + store.getLongitude();
    }

    private static String key(LatLng position) {
        return position.latitude + "_" + position.longitude;
    }

    private void setupMap() {
        map.setOnMarkerClickListener(marker -> {
            Store store = storesByPosition.get(key(marker.getPosition()));
            if (store != null && listener != null) {
                listener.onMarkerStoreSelected(store);
                // Returning true consumes the tap, so the map skips its default camera move and
                // info window. An unknown position or a missing listener returns false and keeps
                // the default behavior.
                return true;
            }
            return false;
        });
    }

    public void setListener(Fragment fragment) {
        // A fragment that does not implement Listener clears any earlier listener, so marker taps
        // then fall through to the map's default.
        listener = fragment instanceof Listener ? (Listener) fragment : null;
    }

    public void setMapClickListener(Fragment fragment) {
        map.setOnMapClickListener(fragment instanceof GoogleMap.OnMapClickListener
                ? (GoogleMap.OnMapClickListener) fragment : null);
    }

    /** Redraws a store's pin (after the store became or stopped being a favorite). */
    public void updateMarker(Marker marker) {
        if (marker == null) {
            return;
        }
        Store store = storesByPosition.get(key(marker.getPosition()));
        if (store != null) {
            // No flow is passed, so the cart pin is never chosen here.
            marker.setIcon(BitmapDescriptorFactory.fromResource(getMarkerIcon(store, null)));
        }
    }

    /**
     * The checks run in order. Favorite comes first, even in the order-ahead flow. Next is the
     * cart pin for order-ahead stores that take mobile orders. Otherwise an unavailable store gets
     * the outline pin and every other store the filled pin.
     */
    public static int getMarkerIcon(Store store, BaseStoreFragment.StoreFlow flow) {
        if (store != null && store.isFavorite()) {
            return R.drawable.img_map_pin_selected_favorite;
        }
        if (flow == BaseStoreFragment.StoreFlow.OrderAhead && AppUtils.supportsMobileOrdering(store)) {
            return R.drawable.ic_pin_cart;
        }
        return AppUtils.isStoreUnavailable(store) ? R.drawable.ic_pin : R.drawable.ic_pin_fill;
    }

    public static ImageView createMarkerView(Store store, BaseStoreFragment.StoreFlow flow) {
        Context context = BaseApplication.getAppContext();
        ImageView view = new ImageView(context);
        view.setImageResource(getMarkerIcon(store, flow));
        view.setContentDescription(store == null ? null : store.getName());
        return view;
    }

    public static ImageView createMarker(Store store, BaseStoreFragment.StoreFlow flow) {
        return createMarkerView(store, flow);
    }

    public static ImageView createMarkerIcon(Store store, BaseStoreFragment.StoreFlow flow) {
        return createMarkerView(store, flow);
    }
}
