/*
 * Search-result rows, each a horizontal LinearLayout with a name that takes the spare width and a
 * price at the end. The results list is kept by reference, so its owner refills it and notifies
 * the adapter. Each holder keeps the product last bound to it, and one click listener, set at
 * creation, opens that product.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.helpers.DateFormatter;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.views.orderahead.product.ProductActivity;

import java.util.List;

/**
 * Products found by the menu search: name and price. A tap opens the product to add it, unless
 * the menu is read-only. The list is the search screen's own, refilled in place.
 */
public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.ResultViewHolder> {
    private final Activity activity;
    private final List<Product> results;
    private final Store store;
    private final boolean readOnly;

    public ProductSearchAdapter(Activity activity, List<Product> results, Store store, boolean readOnly) {
        this.activity = activity;
        this.results = results;
        this.store = store;
        this.readOnly = readOnly;
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets a new LinearLayout; the holder's constructor lays it out and adds both
        // text views.
        return new ResultViewHolder(new LinearLayout(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        holder.bind(results.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return results == null ? 0 : results.size();
    }

    class ResultViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView cost;
        /**
         * Set on every bind, so the listener created once acts on the row's current product after
         * recycling.
         */
        Product product;

        ResultViewHolder(LinearLayout row) {
            super(row);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DisplayUtils.dpToPx(12);
            row.setPadding(padding, padding, padding, padding);
            name = new TextView(activity);
            cost = new TextView(activity);
            // Width 0 with weight 1 gives the name all the space the price does not need.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(cost);
            row.setOnClickListener(v -> {
                // The product is null before the first bind; read-only menus ignore taps.
                if (product != null && !readOnly) {
                    ProductActivity.launch(activity, product, null, true);
                }
            });
        }

        void bind(Product product) {
            this.product = product;
            name.setText(product.getProductName());
            // A cost of zero or less leaves the price empty, which also clears a price left from
            // the row's previous product.
            cost.setText(product.cost > 0 ? "$" + DateFormatter.format(product.cost, 2) : "");
            itemView.setContentDescription(product.getProductName());
        }
    }
}
