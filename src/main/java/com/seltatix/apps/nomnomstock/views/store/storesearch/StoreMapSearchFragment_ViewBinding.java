/*
 * Connects StoreMapSearchFragment's three view fields to its layout by id and routes
 * searchThisArea clicks to searchThisAreaClicked; unbind reverses this. Every lookup is required,
 * so a layout missing one of these ids fails at bind time with the quoted description.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class StoreMapSearchFragment_ViewBinding implements Unbinder {
    private StoreMapSearchFragment target;
    private View viewSearchThisArea;

    public StoreMapSearchFragment_ViewBinding(final StoreMapSearchFragment target, View source) {
        this.target = target;

        View view;
        // The search button is both a field and a click target, so the view is also kept in
        // viewSearchThisArea for unbind to remove its listener.
        view = Utils.findRequiredView(source, R.id.searchThisArea, "field 'searchThisArea' and method 'searchThisAreaClicked'");

        target.searchThisArea = Utils.castView(view, R.id.searchThisArea, "field 'searchThisArea'", Button.class);
        viewSearchThisArea = view;
        // Debouncing makes a fast double tap start a single region search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchThisAreaClicked();
            }
        });
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        target.myLocationIcon = Utils.findRequiredViewAsType(source, R.id.myLocationIcon, "field 'myLocationIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        StoreMapSearchFragment target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchThisArea = null;
        target.parent = null;
        target.myLocationIcon = null;

        viewSearchThisArea.setOnClickListener(null);
        viewSearchThisArea = null;
    }
}
