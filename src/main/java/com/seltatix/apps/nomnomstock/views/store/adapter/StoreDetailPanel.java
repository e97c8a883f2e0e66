/*
 * Shows one store as a row inside a map panel and sends taps on it to the store click listener.
 * The constructor replaces the panel's children with the row and gives the row and the panel one
 * shared click handler. bindStoreInfo then sets which store that handler reports and shows or
 * hides the panel.
 */
package com.seltatix.apps.nomnomstock.views.store.adapter;

import android.app.Activity;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.store.StoreRowView;
import com.seltatix.apps.nomnomstock.views.store.viewholder.StoreItemViewHolder;

/**
 * The panel over the map that shows the store whose marker was picked. Tapping it hands the
 * store to the listener, which opens it or starts an order there.
 */
public class StoreDetailPanel {
    private final Fragment fragment;
    private final View panel;
    private final AppConfig.StoreScreen screen;
    private final boolean fromSupportedLocation;
    private final StoreRowView row;
    private Store store;

    public StoreDetailPanel(Fragment fragment, Activity activity, View panel, AppConfig.StoreScreen screen,
                            boolean fromSupportedLocation, StoreItemViewHolder.OnStoreClickListener listener) {
        this.fragment = fragment;
        this.panel = panel;
        this.screen = screen;
        this.fromSupportedLocation = fromSupportedLocation;
        row = new StoreRowView(activity);
        if (panel instanceof ViewGroup) {
            ((ViewGroup) panel).removeAllViews();
            ((ViewGroup) panel).addView(row);
        }
        // The handler reads the store field at tap time, so it reports the store bound most
        // recently and ignores taps while none is bound.
        View.OnClickListener click = v -> {
            if (store != null && listener != null) {
                listener.StoreItemViewHolderOnClick(store);
            }
        };
        row.setOnClickListener(click);
        panel.setOnClickListener(click);
    }

    public void bindStoreInfo(Store store, Location location) {
        this.store = store;
        if (store == null) {
            // A null store hides the panel and also clears the field, so a later tap does nothing.
            setPanelVisibility(View.GONE);
            return;
        }
        DeliveryMode mode = fragment instanceof BaseStoreFragment ? ((BaseStoreFragment) fragment).updateNavigationIcon() : DeliveryMode.Unknown;
        // The order type comes from the host store fragment, and a host that is not a
        // BaseStoreFragment gives Unknown. It falls back to Pickup when that value is null or when
        // the panel came from a supported location.
        row.bindStoreDetails(store, location, null, mode == null || fromSupportedLocation ? DeliveryMode.Pickup : mode);
        row.setContentDescription(store.getName());
        setPanelVisibility(View.VISIBLE);
    }

    public void setPanelVisibility(int visibility) {
        panel.setVisibility(visibility);
    }

    public Store getStore() {
        return store;
    }
}
