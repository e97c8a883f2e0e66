/*
 * Serves the two checkout tabs to a ViewPager. Both page fragments are created once with the
 * adapter and handed back by position, and the tab titles come from the order-type labels.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;

/**
 * The checkout tabs: pickup (page 0) and delivery (page 1), titled by their order types.
 */
public class CheckoutTypePagerAdapter extends FragmentPagerAdapter {
    private final Activity activity;
    private final Basket basket;
    /**
     * Built eagerly with the adapter, so every getItem call returns these same pickup and delivery
     * instances.
     */
    private final CheckoutPickupFragment pickupFragment = CheckoutPickupFragment.newInstance();
    private final CheckoutDeliveryFragment deliveryFragment = CheckoutDeliveryFragment.newInstance();

    public CheckoutTypePagerAdapter(FragmentManager fm, Activity activity, Basket basket) {
        // Only the visible tab is moved to resumed; the other stays at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.basket = basket;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets the delivery page; getCount keeps positions to 0 and 1.
        return position == 0 ? pickupFragment : deliveryFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? DeliveryMode.Pickup.label : DeliveryMode.Delivery.label;
    }
}
