/*
 * Flattens an ordered map of group name to products into one row list at construction, then serves
 * two row types: bold group headers and tappable product rows. Each header is followed by its
 * group's products, in the map's iteration order. Because rows is built only in the constructor,
 * later changes to the map are not seen.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.helpers.DateFormatter;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.views.orderahead.product.ProductActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A category's products grouped under their group names, in menu order. A tap on a product opens
 * it to add to the basket, unless the menu is read-only.
 */
public class ProductGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type follows what a row holds: a Product is TYPE_PRODUCT, and anything else (a
     * group-name String) is TYPE_GROUP.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_PRODUCT = 1;

    private final Activity activity;
    private final Store store;
    private final boolean readOnly;
    /** Each row: a group name (String) or a Product. */
    private final List<Object> rows = new ArrayList<>();

    /**
     * Neither productsByGroup nor any group's product list may be null, since both are iterated
     * directly.
     */
    public ProductGroupAdapter(Activity activity, LinkedHashMap<String, List<Product>> productsByGroup, Store store, boolean readOnly) {
        this.activity = activity;
        this.store = store;
        this.readOnly = readOnly;
        for (Map.Entry<String, List<Product>> group : productsByGroup.entrySet()) {
            // A null group name becomes an empty header, so the String cast in onBindViewHolder
            // still holds. For {null: [A], "Hot": [B, C]} the rows are "", A, "Hot", B, C.
            rows.add(group.getKey() == null ? "" : group.getKey());
            rows.addAll(group.getValue());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof Product ? TYPE_PRODUCT : TYPE_GROUP;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(activity);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtils.dpToPx(12);
        row.setPadding(padding, padding, padding, padding);
        // Bold is set once, when the holder is created; getItemViewType keeps header holders apart
        // from product holders.
        if (viewType == TYPE_GROUP) {
            row.setTypeface(row.getTypeface(), Typeface.BOLD);
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        Object item = rows.get(position);
        if (!(item instanceof Product)) {
            row.setText((String) item);
            // Header rows carry no click listener.
            row.setOnClickListener(null);
            return;
        }
        final Product product = (Product) item;
        // A product with cost 0 shows only its name; a positive cost adds two spaces, a dollar
        // sign and the formatted cost.
        String text = product.getProductName() + (product.cost > 0 ? "  $" + DateFormatter.format(product.cost, 2) : "");
        row.setText(text);
        // The same text serves as the row's content description for accessibility.
        row.setContentDescription(text);
        row.setOnClickListener(v -> {
            // Read-only menus list products but ignore taps on them.
            if (!readOnly) {
                ProductActivity.launch(activity, product, null, true);
            }
        });
    }
}
