package com.seltatix.apps.nomnomstock.views.store.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Store;

/**
 * A store row of the store lists: tapping it tells the listener which store was picked.
 */
public class StoreItemViewHolder extends RecyclerView.ViewHolder {

    /** Told which store row was tapped. */
    public interface OnStoreClickListener {
        void StoreItemViewHolderOnClick(Store store);
    }

    private final OnStoreClickListener listener;
    private Store store;

    public StoreItemViewHolder(View itemView, OnStoreClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(v -> {
            if (store != null && this.listener != null) {
                this.listener.StoreItemViewHolderOnClick(store);
            }
        });
    }

    public void bind(Store store) {
        this.store = store;
        itemView.setContentDescription(store == null ? null : store.getName());
    }
}
