/*
 * Shows the member's rewards as cards in the basket, binding each card from the list the basket
 * screen hands in. The screen keeps that same list object and changes its contents. Each card's
 * applied label is set from the current basket at bind time, so after a reward is applied or
 * removed the list has to be rebound to show the change. A tap opens BasketRewardsDetailActivity
 * with the tapped reward and the whole list.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Managers.OrderManager;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;

import java.util.List;

/**
 * The member's rewards offered in the basket, in a horizontal row. The list is the basket
 * screen's own, changed in place by loadRewards. A reward already applied to the basket is marked
 * so; a tap opens the rewards pager at that reward, where it is applied or removed.
 */
public class RewardListAdapter extends RecyclerView.Adapter<RewardListAdapter.RewardViewHolder> {

    private final Activity activity;
    private final List<LoyaltyReward> rewards;

    public RewardListAdapter(Activity activity, List<LoyaltyReward> rewards) {
        this.activity = activity;
        this.rewards = rewards;
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RewardViewHolder(new LinearLayout(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        holder.bind(rewards.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return rewards == null ? 0 : rewards.size();
    }

    class RewardViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView applied;
        /**
         * Set by bind. It is null until the first bind, and a tap before then does nothing.
         */
        LoyaltyReward reward;

        RewardViewHolder(LinearLayout card) {
            super(card);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.CENTER_HORIZONTAL);
            // The card width comes from BasketActivity when that is the host; any other host gets
            // a wrap-content width.
            int width = activity instanceof BasketActivity ? ((BasketActivity) activity).getItemWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            card.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            int imageSize = DisplayUtils.dpToPx(80);
            image = new ImageView(activity);
            image.setId(R.id.rewardImage);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.addView(image, new LinearLayout.LayoutParams(imageSize, imageSize));
            name = new TextView(activity);
            name.setId(R.id.rewardName);
            name.setGravity(Gravity.CENTER);
            card.addView(name);
            applied = new TextView(activity);
            applied.setText(R.string.deals_applied);
            card.addView(applied);
            card.setOnClickListener(v -> {
                if (reward != null) {
                    // The whole list is passed along with the tapped reward, so the detail pager
                    // can show every reward, opened at this one.
                    BasketRewardsDetailActivity.start(activity, reward, rewards);
                }
            });
        }

        void bind(LoyaltyReward reward) {
            this.reward = reward;
            name.setText(reward.getName());
            Basket basket = OrderManager.getInstance().getBasket();
            // The label is hidden when there is no basket. GONE rather than INVISIBLE means the
            // card takes no space for it.
            applied.setVisibility(basket != null && basket.hasApplied(reward) ? View.VISIBLE : View.GONE);
            ImageLoader.loadImage(image, reward.getImageUrl());
        }
    }
}
