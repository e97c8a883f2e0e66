package com.seltatix.apps.nomnomstock.views.store;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.views.store.viewholder.StoreItemViewHolder;

import java.util.List;

/**
 * The store home's list of stores, under the name the store screens use for it: the stores of
 * the tab shown (nearby, favorite or recent). items is the list shown now; the map reads it to
 * place its markers. A tap hands the store to the listener.
 */
public class ProductViewHolder extends RecyclerView.Adapter<StoreItemViewHolder> {

    private final Fragment fragment;
    private final boolean fromSupportedLocation;
    private final StoreItemViewHolder.OnStoreClickListener listener;
    public List<Store> items;
    public AppConfig.StoreTab tab = AppConfig.StoreTab.NearBy;

    public ProductViewHolder(Fragment fragment, List<Store> items, StoreItemViewHolder.OnStoreClickListener listener) {
        this(fragment, items, false, listener);
    }

    /** The fragment itself is told of taps when it listens for them. */
    public ProductViewHolder(Fragment fragment, List<Store> items, boolean fromSupportedLocation) {
        this(fragment, items, fromSupportedLocation,
                fragment instanceof StoreItemViewHolder.OnStoreClickListener ? (StoreItemViewHolder.OnStoreClickListener) fragment : null);
    }

    private ProductViewHolder(Fragment fragment, List<Store> items, boolean fromSupportedLocation, StoreItemViewHolder.OnStoreClickListener listener) {
        this.fragment = fragment;
        this.items = items;
        this.fromSupportedLocation = fromSupportedLocation;
        this.listener = listener;
    }

    public void setItems(List<Store> items, AppConfig.StoreTab tab) {
        this.items = items;
        this.tab = tab;
    }

    @NonNull
    @Override
    public StoreItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StoreRowView row = new StoreRowView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new StoreItemViewHolder(row, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreItemViewHolder holder, int position) {
        Store store = items.get(position);
        holder.bind(store);
        DeliveryMode mode = fragment instanceof BaseStoreFragment ? ((BaseStoreFragment) fragment).updateNavigationIcon() : DeliveryMode.Unknown;
        ((StoreRowView) holder.itemView).bindStoreDetails(store, StoreHomeFragment.lastLocation, null,
                mode == null || fromSupportedLocation ? DeliveryMode.Pickup : mode);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
