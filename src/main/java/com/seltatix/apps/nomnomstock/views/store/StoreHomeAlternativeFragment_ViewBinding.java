/*
 * Binds the fragment's recycler view, swipe-refresh layout and parent layout by ID from the
 * inflated root, and clears those fields on unbind. Each Utils.findRequiredViewAsType call throws
 * if the ID is missing or the view has the wrong type, so the layout must contain all three.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class StoreHomeAlternativeFragment_ViewBinding implements Unbinder {
    private StoreHomeAlternativeFragment target;

    @UiThread
    public StoreHomeAlternativeFragment_ViewBinding(StoreHomeAlternativeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        StoreHomeAlternativeFragment target = this.target;
        if (target == null) {
            return;
        }
        // Cleared first, so a second unbind call returns at the null check.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.parent = null;
    }
}
