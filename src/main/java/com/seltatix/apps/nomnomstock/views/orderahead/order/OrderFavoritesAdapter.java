/*
 * Shows each saved favorite order as a two-line row built by OrderRows, with the favorite's name
 * as the title and an empty detail line. The adapter keeps the list it was given rather than a
 * copy, so its owner changes that list and then notifies the adapter. A null list counts as empty.
 * Tapping any row hands the host activity to AppUtils.startOrder.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.apps.nomnomstock.utils.AppUtils;

import java.util.List;

/**
 * The member's saved favorite orders, by name. A tap starts ordering (the order tab of the
 * dashboard). The list is the fragment's own, refilled in place.
 */
public class OrderFavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Fragment fragment;
    private final List<FavoriteOrder> favorites;

    public OrderFavoritesAdapter(Fragment fragment, List<FavoriteOrder> favorites) {
        this.fragment = fragment;
        this.favorites = favorites;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never runs against it.
        return favorites == null ? 0 : favorites.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(OrderRows.row(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavoriteOrder favorite = favorites.get(position);
        OrderRows.bind((LinearLayout) holder.itemView, favorite.name == null ? "" : favorite.name, "");
        holder.itemView.setOnClickListener(v -> {
            // The fragment may be detached by the time of the tap, which leaves no activity to
            // start from; the tap then does nothing.
            if (fragment.getActivity() != null) {
                AppUtils.startOrder(fragment.getActivity());
            }
        });
    }
}
