/*
 * Serves a ViewPager from a fixed list of fragment instances, one per tab; the tab count is the
 * list's size.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The home shell's tabs, one fixed fragment each.
 */
public class DashboardPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public DashboardPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Only the shown tab's fragment is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Unlike getItem, an index outside the list such as -1 gives null instead of an exception.
     */
    public Fragment getFragment(int position) {
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
