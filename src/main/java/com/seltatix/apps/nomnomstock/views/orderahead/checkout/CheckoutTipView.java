/*
 * Shows five tip choices priced from the current basket. Tapping one writes its percentage back to
 * the basket and asks the checkout screen to refresh. updateTipOptions runs once after inflation
 * and can be called again to recompute the amounts. Both it and selectTip read the basket from
 * OrderManager on every call instead of keeping it.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.utils.DateFormatter;
import com.seltatix.apps.nomnomstock.R;

public class CheckoutTipView extends LinearLayout {
    CheckoutActivity activity;
    /**
     * Layout ids of the option rows, matched by index to tipPercentages; the loop walks
     * tipPercentages and uses the same i here, so both arrays must keep the same length and order.
     */
    int[] tipViewIds = {R.id.first,R.id.second,R.id.third, R.id.fourth,R.id.fifth};
    int[] tipPercentages = {0, 10, 15, 18, 20};

    public CheckoutTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation has finished, so the findViewById calls in
        // updateTipOptions work here and would not in the constructor.
        updateTipOptions();
    }

    public void updateTipOptions() {
        Basket basket = OrderManager.getInstance().getBasket();
        // With no basket, no listeners are attached and the rows keep the text from their layout.
        if (basket == null) {
            return;
        }

        for(int i=0; i<tipPercentages.length;i++) {
            final int index = i;
            final RelativeLayout view = findViewById(tipViewIds[i]);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTip(index);
                }
            });
            TextView amount = view.findViewById(R.id.amount);
            TextView percentage = view.findViewById(R.id.percentage);
            // The 0% choice hides its amount and reads None; every other choice shows, for
            // example, 15% plus a dollar amount from calculateTip rounded to two decimals.
            if (tipPercentages[i] == 0) {
                amount.setVisibility(GONE);
                percentage.setText("None");
            } else {
                percentage.setText(tipPercentages[i]+"%");
                amount.setVisibility(VISIBLE);
                amount.setText("$"+ DateFormatter.formatDecimal(basket.calculateTip(tipPercentages[i]), 2));
            }
        }
    }

    private void selectTip(int i) {
        Basket basket = OrderManager.getInstance().getBasket();
        if (basket != null) {
            // Stores the percentage, not the dollar amount: tapping index 2 stores 15.
            basket.setTip(tipPercentages[i]);
            activity.refreshCheckout();
        }
    }
}
