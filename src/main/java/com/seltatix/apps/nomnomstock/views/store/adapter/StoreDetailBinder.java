package com.seltatix.apps.nomnomstock.views.store.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.views.store.viewholder.StoreItemViewHolder;

/** The store detail binder as the map search names it, with its click listener. */
public class StoreDetailBinder extends com.seltatix.apps.nomnomstock.views.store.details.StoreDetailBinder {

    /** Told which store was picked. */
    public interface Listener extends StoreItemViewHolder.OnStoreClickListener {
    }

    public StoreDetailBinder(StoreItemViewHolder.OnStoreClickListener listener, Activity activity, ViewGroup container, AppConfig.Events event) {
        super(listener, activity, container, event);
    }
}
