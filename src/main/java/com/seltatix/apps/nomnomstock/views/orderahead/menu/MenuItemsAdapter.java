/*
 * A RecyclerView adapter of plain text tiles, in one of two modes fixed at construction: category
 * names in the map's insertion order, or product names. A tapped category opens the product list
 * of its first category, passing on the store and read-only flag. A tapped product opens the
 * product screen unless the menu is read-only. The map and list are kept by reference, so their
 * owner must notify the adapter after changing them.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The menu's categories, in menu order, one tile per category name. A tap opens the products of
 * the category (the first one when a name stands for several). The maps are the fragment's own,
 * refilled in place.
 */
public class MenuItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * Keyed by category name; categories that share a name sit in one list, and only its first
     * entry is opened.
     */
    private final LinkedHashMap<String, List<ProductCategory>> categoriesByName;
    private final List<Product> products;
    /**
     * Picks whether count and binding use the category map or the product list; the other source
     * is not read.
     */
    private final boolean showCategories;
    private final Store store;
    private final boolean readOnly;

    public MenuItemsAdapter(Activity activity, LinkedHashMap<String, List<ProductCategory>> categoriesByName, List<Product> products,
                            boolean showCategories, Store store, boolean readOnly) {
        this.activity = activity;
        this.categoriesByName = categoriesByName;
        this.products = products;
        this.showCategories = showCategories;
        this.store = store;
        this.readOnly = readOnly;
    }

    /**
     * Copies the keys on each call, so a position maps to the nth name in insertion order. For
     * names [Drinks, Sides], position 1 is Sides. A null map counts as empty.
     */
    private List<String> names() {
        return categoriesByName == null ? new ArrayList<>() : new ArrayList<>(categoriesByName.keySet());
    }

    @Override
    public int getItemCount() {
        // In product mode a null list gives zero items, so onBindViewHolder never reads it.
        return showCategories ? names().size() : (products == null ? 0 : products.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every tile is a centred, full-width TextView with 16dp padding; one view type serves
        // both modes.
        TextView tile = new TextView(activity);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtils.dpToPx(16);
        tile.setPadding(padding, padding, padding, padding);
        tile.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tile = (TextView) holder.itemView;
        if (showCategories) {
            // The name is looked up by position at bind time, so it reflects the map as it is now.
            String name = names().get(position);
            tile.setText(name);
            tile.setContentDescription(name);
            tile.setOnClickListener(v -> {
                // The list is read at tap time; a name whose list is missing or empty does
                // nothing.
                List<ProductCategory> categories = categoriesByName.get(name);
                if (categories != null && !categories.isEmpty()) {
                    ProductListActivity.start(activity, categories.get(0), store, readOnly);
                }
            });
        } else {
            final Product product = products.get(position);
            tile.setText(product.getProductName());
            tile.setContentDescription(product.getProductName());
            tile.setOnClickListener(v -> {
                // Read-only menus still list products but ignore taps on them.
                if (!readOnly) {
                    com.seltatix.apps.nomnomstock.views.orderahead.product.ProductActivity.launch(activity, product, null, true);
                }
            });
        }
    }
}
