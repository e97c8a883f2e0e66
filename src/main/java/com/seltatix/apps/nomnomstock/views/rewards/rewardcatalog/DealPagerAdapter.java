/*
 * Gives a ViewPager one BonusTileDetailFragment per bonus tile, reading the list as it was passed
 * in.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One detail page per bonus tile.
 */
public class DealPagerAdapter extends FragmentStatePagerAdapter {
    private final List<BonusTile> tiles;

    public DealPagerAdapter(List<BonusTile> tiles, FragmentManager fm) {
        // Only the page in view is resumed, so each page's onResume marks it becoming the one
        // shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tiles = tiles;
    }

    @Override
    public Fragment getItem(int position) {
        // Called when the pager needs a page's fragment built, and a new fragment is made each
        // time.
        return BonusTileDetailFragment.newInstance(tiles.get(position));
    }

    @Override
    public int getCount() {
        return tiles.size();
    }
}
