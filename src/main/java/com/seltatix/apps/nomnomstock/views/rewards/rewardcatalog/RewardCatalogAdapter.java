/*
 * Shows the fragment's reward list as tiles built in code, each with one image and one text, and
 * opens the detail screen for a tapped reward. The adapter keeps no copy of the list: every count
 * and bind reads fragment.rewards, so whoever changes that list must notify the adapter. Tile
 * children are found by index, so onCreateViewHolder and onBindViewHolder depend on the same child
 * order.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;

/**
 * The rewards the member can buy with points, in a grid (columns 0 is a list): image, name and
 * points. A tap opens the reward, where it is redeemed. The rewards are the fragment's own list.
 */
public class RewardCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RewardsCatalogFragment fragment;
    /**
     * Zero puts the image beside the text; any other value stacks the text under the image.
     */
    private final int columns;

    public RewardCatalogAdapter(RewardsCatalogFragment fragment, int columns) {
        this.fragment = fragment;
        this.columns = columns;
    }

    @Override
    public int getItemCount() {
        return fragment.rewards.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout tile = new LinearLayout(parent.getContext());
        tile.setOrientation(columns == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtils.dpToPx(8);
        tile.setPadding(padding, padding, padding, padding);
        int size = DisplayUtils.dpToPx(80);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(image, new LinearLayout.LayoutParams(size, size));
        tile.addView(new TextView(parent.getContext()));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the tile;
        // child 0 is the 80 dp image and child 1 is the text.
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LoyaltyRedeemableReward reward = fragment.rewards.get(position);
        LinearLayout tile = (LinearLayout) holder.itemView;
        ImageLoader.loadImage((ImageView) tile.getChildAt(0), reward.getRedeemableImageUrl());
        // The text is two lines: the name, a line break, then the points, such as "500 pts" for a
        // reward needing 500 points. The same text becomes the tile's content description.
        String text = reward.getName() + "\n" + reward.getPointsRequiredToRedeem() + " pts";
        ((TextView) tile.getChildAt(1)).setText(text);
        tile.setContentDescription(text);
        tile.setOnClickListener(v -> {
            // The fragment may be detached by the time the tap arrives, which leaves no activity
            // to launch from.
            if (fragment.getActivity() != null) {
                DealItemsDetailActivity.launchWithRedeemable(fragment.getActivity(), reward);
            }
        });
    }
}
