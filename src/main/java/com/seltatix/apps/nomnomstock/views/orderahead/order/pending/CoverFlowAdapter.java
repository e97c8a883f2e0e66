/*
 * Creates one PendingOrderFragment for each entry of the given list, passing it the RecentOrder at
 * that position. The list is held as given, and a null list gives no pages.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.pending;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltatix.NomNomCoreSDK.Models.RecentOrder;

import java.util.List;

/** The member's pending orders side by side, one page per order. */
public class CoverFlowAdapter extends FragmentStatePagerAdapter {
    private final Activity activity;
    private final List<RecentOrder> orders;

    public CoverFlowAdapter(Activity activity, List<RecentOrder> orders, FragmentManager fm) {
        // FragmentStatePagerAdapter keeps only saved state for pages out of view, and this
        // behavior resumes only the page that is shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.orders = orders;
    }

    @Override
    public Fragment getItem(int position) {
        return PendingOrderFragment.newInstance(orders.get(position));
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }
}
