/*
 * Suggests stores below the search field. The full list is kept, and a filtered list is what gets
 * displayed. The filter matches the trimmed, lowercased text against a store's name, street, city
 * or ZIP, and an empty text matches every store. Results replace the displayed list and refresh
 * the adapter. Tapping a suggestion sends the store to onStoreSelected when the fragment is a
 * BaseStoreFragment.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Store suggestions under the store search field: the known stores whose name, street, city or
 * ZIP contain the typed text. Tapping one hands the store to the search fragment.
 */
public class StoreSuggestionAdapter extends BaseAdapter implements Filterable {

    private final Fragment fragment;
    private final Activity activity;
    /**
     * The caller's list is kept as given and read again on each filter, so later changes to it
     * show up after the next filter.
     */
    private final List<Store> stores;
    /**
     * The stores currently displayed; every position and count refers to this list.
     */
    private final List<Store> shown = new ArrayList<>();

    public StoreSuggestionAdapter(Fragment fragment, Activity activity, List<Store> stores) {
        this.fragment = fragment;
        this.activity = activity;
        this.stores = stores;
        // Until the first filter runs, every known store is suggested.
        shown.addAll(stores);
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Store getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is the store's id.
        return shown.get(position).getStoreId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused. Its click listener is replaced on each bind, so a reused
        // row always hands over the store it now shows.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        int padding = DisplayUtils.dpToPx(12);
        row.setPadding(padding, padding, padding, padding);
        final Store store = getItem(position);
        row.setText(describe(store));
        row.setContentDescription(describe(store));
        row.setOnClickListener(v -> {
            if (fragment instanceof BaseStoreFragment) {
                ((BaseStoreFragment) fragment).onStoreSelected(store);
            }
        });
        return row;
    }

    /**
     * Builds the name, then a newline and the street and city when there is an address, for
     * example "Main\n1 Elm, Troy". A null name becomes an empty first line.
     */
    private static String describe(Store store) {
        StringBuilder text = new StringBuilder(store.getName() == null ? "" : store.getName());
        if (store.getAddress() != null) {
            text.append('\n').append(store.getAddress().getStreet()).append(", ").append(store.getAddress().getCity());
        }
        return text.toString();
    }

    private static boolean matches(Store store, String needle) {
        if (contains(store.getName(), needle)) {
            return true;
        }
        return store.getAddress() != null && (contains(store.getAddress().getStreet(), needle)
                || contains(store.getAddress().getCity(), needle) || contains(store.getAddress().getZip(), needle));
    }

    /**
     * The needle arrives already lowercased. Both sides use Locale.US, so matching does not change
     * with the device language.
     */
    private static boolean contains(String value, String needle) {
        return value != null && value.toLowerCase(Locale.US).contains(needle);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Surrounding spaces are trimmed, so " elm " and "elm" match the same stores; a
                // null or blank text keeps every store.
                String needle = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.US);
                List<Store> found = new ArrayList<>();
                // Filter.performFiltering runs on a worker thread, so the loop goes over a copy
                // rather than the shared list.
                for (Store store : new ArrayList<>(stores)) {
                    if (needle.isEmpty() || matches(store, needle)) {
                        found.add(store);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread, so the displayed list is replaced only
                // where the list view reads it.
                shown.clear();
                shown.addAll((List<Store>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
