/*
 * Gives a ViewPager one detail fragment per deal, choosing the fragment by the deal's type.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One detail page per deal item: a granted deal, a deal bought with points or a message offer.
 */
public class DealItemsPagerAdapter extends FragmentStatePagerAdapter {
    private final List<DealItem> items;

    public DealItemsPagerAdapter(List<DealItem> items, FragmentManager fm) {
        // Only the page in view is resumed, so a page's onResume runs when it becomes the one
        // shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept as passed in, not copied.
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        DealItem item = items.get(position);
        // LoyaltyRedeemableReward and RichMessage each have their own page; any other type is
        // shown as a loyalty reward built from item.loyaltyReward.
        switch (item.type) {
            case LoyaltyRedeemableReward:
                return DealRedeemableDetailFragment.newInstance(item.redeemableReward);
            case RichMessage:
                return DealRichMessageDetailFragment.newInstance(item.richMessage);
            default:
                return DealRewardFragment.newInstance(item.loyaltyReward);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
