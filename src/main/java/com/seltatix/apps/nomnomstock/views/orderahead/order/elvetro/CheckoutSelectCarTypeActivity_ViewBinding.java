/*
 * Wires the manual-entry and continue buttons of the checkout type screen to this subclass's
 * overrides, on top of the parent binding's type grid and button fields.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class CheckoutSelectCarTypeActivity_ViewBinding extends PendingSelectCarTypeActivity_ViewBinding {
    private CheckoutSelectCarTypeActivity target;

    private View enterManuallyView3;
    private View continueBtnView3;

    public CheckoutSelectCarTypeActivity_ViewBinding(CheckoutSelectCarTypeActivity target, View source) {
        // The parent binding runs first and also assigns target.continueBtn and
        // target.enterManually; the listeners set below replace the parent's on the same views,
        // and both call the same overridden methods.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.enterManually, "method 'enterManually'");
        enterManuallyView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.enterManually();
            }
        });
        view = Utils.findRequiredView(source, R.id.continueBtn, "method 'continueBtn'");
        continueBtnView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.continueBtn();
            }
        });
    }
}
