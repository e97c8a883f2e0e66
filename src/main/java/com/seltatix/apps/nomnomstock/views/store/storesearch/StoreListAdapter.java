package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.store.StoreHomeFragment;
import com.seltatix.apps.nomnomstock.views.store.StoreRowView;
import com.seltatix.apps.nomnomstock.views.store.viewholder.StoreItemViewHolder;

import java.util.List;

/**
 * The stores of a search as a list. The list is the search fragment's own, refilled in place;
 * each row shows the store's address, distance from the last known location and the hours of the
 * order type being searched for. A tap hands the store to the listener (to the search screen
 * when a participating location is being chosen).
 */
public class StoreListAdapter extends RecyclerView.Adapter<StoreItemViewHolder> {

    private final Fragment fragment;
    private final List<Store> stores;
    private final boolean fromSupportedLocation;
    private final StoreItemViewHolder.OnStoreClickListener listener;

    public StoreListAdapter(Fragment fragment, List<Store> stores, boolean fromSupportedLocation, StoreItemViewHolder.OnStoreClickListener listener) {
        this.fragment = fragment;
        this.stores = stores;
        this.fromSupportedLocation = fromSupportedLocation;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StoreItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StoreRowView row = new StoreRowView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Choosing a participating location hands the store to the search screen, which keeps it as the favourite.
        if (fromSupportedLocation && fragment instanceof BaseStoreFragment) {
            return new StoreItemViewHolder(row, store -> ((BaseStoreFragment) fragment).onStoreSelected(store));
        }
        return new StoreItemViewHolder(row, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreItemViewHolder holder, int position) {
        Store store = stores.get(position);
        holder.bind(store);
        DeliveryMode mode = fragment instanceof BaseStoreFragment ? ((BaseStoreFragment) fragment).updateNavigationIcon() : DeliveryMode.Unknown;
        ((StoreRowView) holder.itemView).bindStoreDetails(store, StoreHomeFragment.lastLocation, null,
                mode == null || fromSupportedLocation ? DeliveryMode.Pickup : mode);
    }

    @Override
    public int getItemCount() {
        return stores == null ? 0 : stores.size();
    }
}
