package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.helpers.DateFormatter;

import java.util.List;
import timber.log.Timber;

/**
 * The member's recent orders (store, time placed, total), under the name the order screens use
 * for it. A tap opens the order's details. The list is the fragment's own, refilled in place.
 */
public class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Fragment fragment;
    private final List<RecentOrder> orders;

    public RewardAdapter(Fragment fragment, List<RecentOrder> orders) {
        this.fragment = fragment;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(OrderRows.row(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RecentOrder order = orders.get(position);
        String store = order.store == null ? "" : order.store.getName();
        String placed = order.timePlaced == null ? "" : order.timePlaced;
        // timePlaced is "yyyyMMdd HH:mm", shown as the order's detail shows it
        try {
            placed = DateFormatter.format(DateFormatter.create("yyyyMMdd HH:mm").parse(placed), DateFormatter.DateFormatStyle.ShortMonthShortDayFullYear);
        } catch (java.text.ParseException error) {
            Timber.e(error);
        }
        OrderRows.bind((LinearLayout) holder.itemView, store, placed + "  $" + DateFormatter.format(order.total, 2));
        holder.itemView.setOnClickListener(v -> {
            if (fragment instanceof OrderRecentsFragment) {
                ((OrderRecentsFragment) fragment).openOrderDetail(order);
            } else if (fragment.getActivity() != null) {
                OrderDetailActivity.start(fragment.getActivity(), order);
            }
        });
    }
}
