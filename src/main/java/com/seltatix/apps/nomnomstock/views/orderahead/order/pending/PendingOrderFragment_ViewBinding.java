/*
 * Connects a PendingOrderFragment to its two buttons. The constructor finds each required view
 * under source and gives it a debouncing click listener that calls the matching fragment method,
 * viewOrder or prepareOrder. It keeps both views so that unbind can detach those listeners later.
 * unbind works only once: it clears target first, so a second call throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.pending;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class PendingOrderFragment_ViewBinding implements Unbinder {
    private PendingOrderFragment target;

    /**
     * Held only so unbind can remove the click listener, because the fragment has no field for
     * these buttons.
     */
    private View viewOrderButtonView;
    private View prepareOrderButtonView;

    public PendingOrderFragment_ViewBinding(final PendingOrderFragment target, View source) {
        this.target = target;

        // findRequiredView fails with an exception if source has no view with this id, and the
        // description names the method that was to be bound.
        View view = Utils.findRequiredView(source, R.id.viewOrderButton, "method 'viewOrder'");
        viewOrderButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.prepareOrderButton, "method 'prepareOrder'");
        prepareOrderButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.prepareOrder();
            }
        });
    }

    @Override
    public void unbind() {
        PendingOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The listeners are removed before the views are released, so the buttons no longer hold
        // handlers that call into the fragment.
        viewOrderButtonView.setOnClickListener(null);
        viewOrderButtonView = null;
        prepareOrderButtonView.setOnClickListener(null);
        prepareOrderButtonView = null;
    }
}
