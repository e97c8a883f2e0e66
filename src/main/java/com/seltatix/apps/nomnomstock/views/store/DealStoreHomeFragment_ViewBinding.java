/*
 * Adds a click binding on top of the parent store home binding: a tap on the continue button calls
 * continuePressed. unbind removes that listener first and then lets the parent release its own
 * bindings.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class DealStoreHomeFragment_ViewBinding extends StoreHomeFragment_ViewBinding {
    private DealStoreHomeFragment target;

    private View view;

    public DealStoreHomeFragment_ViewBinding(final DealStoreHomeFragment target, View source) {
        super(target, source);
        this.target = target;

        // Only the click method is bound here; the quoted text names it if the view is missing.
        view = Utils.findRequiredView(source, R.id.continueBtn, "method 'continuePressed'");
        this.view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.continuePressed();
            }
        });
    }

    @Override
    public void unbind() {
        DealStoreHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.view.setOnClickListener(null);
        this.view = null;

        // The parent unbind runs last, after this class has released its own listener.
        super.unbind();
    }
}
