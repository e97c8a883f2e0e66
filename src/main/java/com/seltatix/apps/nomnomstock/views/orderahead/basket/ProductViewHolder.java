package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A basket line in the product list: the row view keeps the basket product and its menu product,
 * which a tap opens for editing.
 */
public class ProductViewHolder extends RecyclerView.ViewHolder {
    public final BasketProductView productView;

    public ProductViewHolder(BasketProductView productView) {
        super(productView);
        this.productView = productView;
    }
}
