/*
 * Connects a ProductDisclaimerActivity to its single RecyclerView: the constructor finds the view
 * under source and stores it in the activity's field. unbind clears that field once and throws
 * IllegalStateException if it is called again.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class ProductDisclaimerActivity_ViewBinding implements Unbinder {
    private ProductDisclaimerActivity target;

    public ProductDisclaimerActivity_ViewBinding(final ProductDisclaimerActivity target, View source) {
        this.target = target;

        // Fails if the layout has no view with this id or if that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductDisclaimerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
