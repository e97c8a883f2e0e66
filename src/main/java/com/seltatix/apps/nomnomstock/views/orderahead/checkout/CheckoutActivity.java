package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import androidx.fragment.app.Fragment;

import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;

/**
 * The checkout screen (pickup and delivery tabs of CheckoutTypeActivity) as the tip row sees
 * it: a change of tip refreshes the totals of the shown checkout pages.
 */
public class CheckoutActivity extends CheckoutTypeActivity {

    public void refreshCheckout() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isAdded()) {
                ((BaseFragment) fragment).refresh();
            }
        }
    }
}
