/*
 * Shows one store's row inside a screen's container and reports taps on it. The constructor builds
 * the row, puts it in the container and wires the click. bind() then fills in the store, and only
 * a bound store can be handed to the listener. A Transaction event keeps the row from handing
 * anything over.
 */
package com.seltatix.apps.nomnomstock.views.store.details;

import android.app.Activity;
import android.location.Location;
import android.view.ViewGroup;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.views.store.StoreRowView;
import com.seltatix.apps.nomnomstock.views.store.viewholder.StoreItemViewHolder;

/**
 * Shows one store's details (address, distance, hours) inside a container of a screen. For a
 * transaction the row is informational; otherwise a tap hands the store to the listener.
 */
public class StoreDetailBinder {
    protected final Activity activity;
    protected final ViewGroup container;
    protected final AppConfig.Events event;
    protected final StoreItemViewHolder.OnStoreClickListener listener;
    protected final StoreRowView row;
    protected Store store;

    /**
     * Any views already in the container are removed, so the row replaces them. With a null
     * container the row is built but never shown.
     */
    public StoreDetailBinder(StoreItemViewHolder.OnStoreClickListener listener, Activity activity, ViewGroup container, AppConfig.Events event) {
        this.listener = listener;
        this.activity = activity;
        this.container = container;
        this.event = event;
        row = new StoreRowView(activity);
        if (container != null) {
            container.removeAllViews();
            container.addView(row);
        }
        // Taps before the first bind() do nothing, because store is still null.
        row.setOnClickListener(v -> {
            if (store != null && this.listener != null && this.event != AppConfig.Events.Transaction) {
                this.listener.StoreItemViewHolderOnClick(store);
            }
        });
    }

    public void bind(Store store, Location location) {
        // The store is stored before the null check, so bind(null) stops taps from reporting a
        // store, but the row still shows the earlier store's details.
        this.store = store;
        if (store == null) {
            return;
        }
        row.setContentDescription(store.getName());
        // The delivery mode is always Pickup here, so the row shows pickup hours whatever order
        // type the screen is using.
        row.bindStoreDetails(store, location, null, DeliveryMode.Pickup);
    }

    public Store getStore() {
        return store;
    }
}
