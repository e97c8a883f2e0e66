package com.seltatix.apps.nomnomstock.views.orderahead.order.delivery;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderTimingActivity;
import com.seltatix.apps.nomnomstock.views.store.StoreHomeFragment;
import com.seltatix.apps.nomnomstock.views.store.StoreRowView;
import com.seltatix.apps.nomnomstock.views.store.viewholder.StoreItemViewHolder;

import java.util.List;

/**
 * The stores that deliver to the member's address, under the name the delivery screen uses for
 * it. Each row shows the store with its delivery hours; a tap goes on to choose the delivery time
 * from that store to the address.
 */
public class ProductAdapter extends RecyclerView.Adapter<StoreItemViewHolder> {
    private final DeliverSelectStoreActivity activity;
    private final List<Store> stores;

    public ProductAdapter(DeliverSelectStoreActivity activity, List<Store> stores) {
        this.activity = activity;
        this.stores = stores;
    }

    @NonNull
    @Override
    public StoreItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StoreRowView row = new StoreRowView(activity);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new StoreItemViewHolder(row, store ->
                OrderTimingActivity.start(activity, store, activity.getDeliveryAddress(), activity.isUpdatingOrder()));
    }

    @Override
    public void onBindViewHolder(@NonNull StoreItemViewHolder holder, int position) {
        Store store = stores.get(position);
        holder.bind(store);
        ((StoreRowView) holder.itemView).bindStoreDetails(store, StoreHomeFragment.lastLocation, null, DeliverSelectStoreActivity.dispatchType);
    }

    @Override
    public int getItemCount() {
        return stores == null ? 0 : stores.size();
    }
}
