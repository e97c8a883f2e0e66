/*
 * Pages through the fragment's stores, drawing each with a StoreRowView. It keeps no list of its
 * own: the count and the pages are read from fragment.stores whenever the pager asks. The fragment
 * must therefore notify after changing that list.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.views.store.StoreHomeFragment;
import com.seltatix.apps.nomnomstock.views.store.StoreRowView;

/**
 * The stores nearest the member on the rewards home, one a page, read from the fragment's own
 * store list; a tap opens the store search.
 */
public class LocationPagerAdapter extends PagerAdapter {
    private final RewardsHomeFragment fragment;

    public LocationPagerAdapter(RewardsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.stores.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Store store = fragment.stores.get(position);
        StoreRowView row = new StoreRowView(container.getContext());
        // Binds with StoreHomeFragment's static lastLocation as it stands when the page is built;
        // the page is not rebound when that value changes.
        row.bindStore(store, StoreHomeFragment.lastLocation);
        row.setContentDescription(store.getName());
        // Every page opens the same store search, whatever store it shows.
        row.setOnClickListener(v -> fragment.openStoreSearch());
        container.addView(row);
        return row;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With POSITION_NONE, each notify rebuilds every live page from the current list.
        return POSITION_NONE;
    }
}
