/*
 * Pages through bonus tiles in a ViewPager, drawing each as a CardPages card from the tile's rich
 * message. setBonusTiles replaces the adapter's own copy and notifies. Because every page reports
 * POSITION_NONE, the pager then drops all its live pages and rebuilds them from the new list. A
 * tap hands the tapped tile to BonusTilesDetailActivity through the fragment's activity.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.BonusTile;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.BonusTilesDetailActivity;

import java.util.ArrayList;
import java.util.List;

/** The bonus tiles of the rewards home, one card a page; a tap opens the tiles at that one. */
public class BonusTilesPagerAdapter extends PagerAdapter {
    private final RewardsHomeFragment fragment;
    private final List<BonusTile> bonusTiles = new ArrayList<>();

    public BonusTilesPagerAdapter(RewardsHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void setBonusTiles(List<BonusTile> tiles) {
        bonusTiles.clear();
        // Copied into the adapter's own list, so later changes to the caller's list are not seen
        // until the next call.
        bonusTiles.addAll(tiles);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bonusTiles.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final BonusTile tile = bonusTiles.get(position);
        RichMessage message = tile.getRichMessage();
        // With no hero content the image URL is null, and it is passed on to the card as is.
        String image = message.heroContent == null ? null : message.heroContent.url;
        View card = CardPages.card(container.getContext(), image, message.title);
        card.setOnClickListener(v -> {
            // A fragment that is no longer attached has no activity, so a late tap does nothing.
            if (fragment.getActivity() != null) {
                BonusTilesDetailActivity.startWithItem(fragment.getActivity(), tile);
            }
        });
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the card returned by instantiateItem, so it is the view to remove.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Tells the pager that no old page keeps its place, so each notify rebuilds every live
        // page.
        return POSITION_NONE;
    }
}
