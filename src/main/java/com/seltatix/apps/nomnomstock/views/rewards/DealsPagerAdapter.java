/*
 * Pages through the member's deals in a ViewPager, one CardPages card each. setDeals replaces the
 * adapter's own copy and notifies; since every page reports POSITION_NONE, the pager rebuilds all
 * live pages from that copy. The name and image come from whichever source the deal carries. A tap
 * opens DealItemsDetailActivity on that deal.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealItem;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealItemsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/** The member's deals and rewards on the rewards home, one card a page; a tap opens the deal. */
public class DealsPagerAdapter extends PagerAdapter {
    private final RewardsHomeFragment fragment;
    private final List<DealItem> deals = new ArrayList<>();

    public DealsPagerAdapter(RewardsHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void setDeals(List<DealItem> items) {
        deals.clear();
        deals.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Reads the adapter's copy, so positions match the pages; an index outside it throws from the
     * list.
     */
    public DealItem getDeal(int position) {
        return deals.get(position);
    }

    @Override
    public int getCount() {
        return deals.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final DealItem deal = deals.get(position);
        String name;
        String image;
        // Sources are tried in order: redeemable reward, then loyalty reward, then rich message. A
        // deal with none of them gets an empty name and a null image. A rich message with no hero
        // content gives its title and a null image.
        if (deal.redeemableReward != null) {
            name = deal.redeemableReward.getName();
            image = deal.redeemableReward.getRedeemableImageUrl();
        } else if (deal.loyaltyReward != null) {
            name = deal.loyaltyReward.getName();
            image = deal.loyaltyReward.getImageUrl();
        } else {
            name = deal.richMessage == null ? "" : deal.richMessage.title;
            image = deal.richMessage == null || deal.richMessage.heroContent == null ? null : deal.richMessage.heroContent.url;
        }
        View card = CardPages.card(container.getContext(), image, name);
        card.setOnClickListener(v -> {
            // After the fragment detaches, getActivity is null and the tap is ignored.
            if (fragment.getActivity() != null) {
                DealItemsDetailActivity.launchWithDeal(fragment.getActivity(), deal);
            }
        });
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // No page keeps its place across a notify, so every live card is rebuilt.
        return POSITION_NONE;
    }
}
