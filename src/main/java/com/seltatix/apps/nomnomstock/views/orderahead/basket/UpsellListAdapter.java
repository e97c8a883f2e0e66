/*
 * Shows upsell products as horizontal rows of image, name and cost, bound from the list the basket
 * screen supplies and refills in place, so the screen must notify the adapter after refilling. A
 * tap passes the row's bound product to the hosting BasketActivity, and hosts of other types get
 * nothing. Each bind sets the name, cost text and image afresh, so a recycled row does not keep
 * the previous product's values.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.helpers.DateFormatter;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;

import java.util.List;

/**
 * Products offered beside the basket. The list is the basket screen's own upsell list, refilled
 * in place; a tap hands the product to BasketActivity.onUpsellProductClicked.
 */
public class UpsellListAdapter extends RecyclerView.Adapter<UpsellListAdapter.UpsellViewHolder> {

    private final Activity activity;
    private final List<Product> products;

    public UpsellListAdapter(Activity activity, List<Product> products) {
        this.activity = activity;
        this.products = products;
    }

    @NonNull
    @Override
    public UpsellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UpsellViewHolder(new LinearLayout(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull UpsellViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return products == null ? 0 : products.size();
    }

    class UpsellViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView cost;
        /**
         * Null until bind, and taps before then do nothing.
         */
        Product product;

        UpsellViewHolder(LinearLayout row) {
            super(row);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DisplayUtils.dpToPx(8);
            row.setPadding(padding, padding, padding, padding);
            int imageSize = DisplayUtils.dpToPx(48);
            image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(imageSize, imageSize));
            name = new TextView(activity);
            // Zero width with weight 1 lets the name take whatever space the image and cost leave.
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            nameParams.setMarginStart(padding);
            row.addView(name, nameParams);
            cost = new TextView(activity);
            row.addView(cost);
            row.setOnClickListener(v -> {
                if (product != null && activity instanceof BasketActivity) {
                    ((BasketActivity) activity).onUpsellProductClicked(product);
                }
            });
        }

        void bind(Product product) {
            this.product = product;
            name.setText(product.getProductName());
            // A cost of 0 or less shows no price text, so a free item shows only its name. A
            // positive cost gets a dollar sign before the output of DateFormatter.format called
            // with 2.
            cost.setText(product.cost > 0 ? "$" + DateFormatter.format(product.cost, 2) : "");
            String imageSource = null;
            if (product.imagesHash != null && !product.imagesHash.isEmpty()) {
                // The image hash is keyed by the productImagesHash string resource. A missing
                // hash, a missing key or an empty value falls back to imageUrl.
                imageSource = product.imagesHash.get(activity.getString(R.string.productImagesHash));
            }
            if (TextUtils.isEmpty(imageSource)) {
                imageSource = product.imageUrl;
            }
            ImageLoader.loadImage(image, imageSource);
        }
    }
}
