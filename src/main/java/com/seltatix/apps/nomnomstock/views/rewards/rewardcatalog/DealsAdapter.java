/*
 * Shows the fragment's deals in a RecyclerView, each as a tile of image and name built in code.
 * Holders are plain anonymous ViewHolders, and binding finds the image and text by child index.
 * The order in onCreateViewHolder must therefore stay image first, text second. The name and image
 * come from the first source the deal carries. Each bind sets a fresh tap listener that opens
 * DealItemsDetailActivity on that deal.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;

import java.util.List;

/**
 * The member's deals (rewards, redeemables and deal messages) in a grid (columns 0 is a list).
 * A tap opens the deal. The list is the fragment's own, refilled in place.
 */
public class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Fragment fragment;
    /**
     * A value of 0 lays each tile out as a row, image beside name; any other value lays it out as
     * a column, image over name.
     */
    private final int columns;
    private final List<DealItem> deals;

    public DealsAdapter(Fragment fragment, int columns, List<DealItem> deals) {
        this.fragment = fragment;
        this.columns = columns;
        this.deals = deals;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound from it.
        return deals == null ? 0 : deals.size();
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
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DealItem deal = deals.get(position);
        String name;
        String image;
        // Sources are tried in order: redeemable reward, then loyalty reward, then rich message.
        // With none of them, the name is empty and the image is null.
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
        LinearLayout tile = (LinearLayout) holder.itemView;
        ImageLoader.loadImage((ImageView) tile.getChildAt(0), image);
        ((TextView) tile.getChildAt(1)).setText(name);
        tile.setContentDescription(name);
        // Set on every bind so a reused tile opens the deal it now shows; after the fragment
        // detaches, a tap does nothing.
        tile.setOnClickListener(v -> {
            if (fragment.getActivity() != null) {
                DealItemsDetailActivity.launchWithDeal(fragment.getActivity(), deal);
            }
        });
    }
}
