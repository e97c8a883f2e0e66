/*
 * Supplies the two fixed pages of the order screen. Position 0 is a new OrderRecentsFragment and
 * any other position is a new OrderFavoritesFragment, with the titles read from string resources
 * through the stored activity.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seltatix.apps.nomnomstock.R;

/**
 * The two order tabs: recent orders, then favorite orders.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {
    private final Activity activity;

    public OrderPagerAdapter(FragmentManager fm, Activity activity) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab reaches the resumed
        // state, and the other tab stays started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? OrderRecentsFragment.newInstance() : OrderFavoritesFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(position == 0 ? R.string.adaRecent : R.string.adaFavorite);
    }
}
