/*
 * Wires the manual-entry and continue buttons of the checkout colour screen to this subclass's
 * overrides, after the parent binding has wired the colour grid.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class CheckoutSelectCarColorActivity_ViewBinding extends PendingSelectCarColorActivity_ViewBinding {

    private CheckoutSelectCarColorActivity target;

    private View enterManuallyView2;
    private View continueBtnView2;

    public CheckoutSelectCarColorActivity_ViewBinding(CheckoutSelectCarColorActivity target, View source) {
        // The parent binding sets listeners on the same two views first; setting them again below
        // replaces those, and both call the overridden methods.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, naming the method in its
        // message.
        view = Utils.findRequiredView(source, R.id.enterManually, "method 'enterManually'");
        enterManuallyView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.enterManually();
            }
        });
        view = Utils.findRequiredView(source, R.id.continueBtn, "method 'continueBtn'");
        continueBtnView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.continueBtn();
            }
        });
    }
}
