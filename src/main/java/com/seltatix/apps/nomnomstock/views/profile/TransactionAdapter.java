package com.seltatix.apps.nomnomstock.views.profile;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;

import org.parceler.Parcels;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The member's transactions grouped by month: a header row per month, then one row per
 * transaction; a tap opens the reload or the in-store transaction detail.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.RowViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TRANSACTION = 1;

    private final Activity activity;
    private final Map<String, List<LoyaltyTransaction>> groups;
    private final List<Object> rows = new ArrayList<>();

    public TransactionAdapter(Activity activity, Map<String, List<LoyaltyTransaction>> groups) {
        this.activity = activity;
        this.groups = groups;
        buildRows();
        // Registered before the list's own observer, so the rows are taken again at each notify, before the list
        // lays them out.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildRows();
            }
        });
    }

    /**
     * Takes the rows from the groups. The activity fills the groups on its loading threads while holding its own lock
     * (TransactionHistoryActivity.groupByMonth), so the rows are taken under that lock: a month is never read half
     * filled.
     */
    private void buildRows() {
        synchronized (activity) {
            rows.clear();
            for (Map.Entry<String, List<LoyaltyTransaction>> group : groups.entrySet()) {
                rows.add(group.getKey());
                rows.addAll(group.getValue());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_HEADER : TYPE_TRANSACTION;
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        TextView text = new TextView(activity);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == TYPE_HEADER) {
            text.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return new RowViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            holder.text.setText((String) row);
            holder.text.setOnClickListener(null);
            return;
        }
        final LoyaltyTransaction transaction = (LoyaltyTransaction) row;
        String date = transaction.getDate() == null ? "" : DateFormat.getMediumDateFormat(activity).format(transaction.getDate());
        holder.text.setText(date + "  " + (transaction.getEventType() == null ? "" : transaction.getEventType())
                + "  " + NumberFormat.getCurrencyInstance(Locale.US).format(transaction.getEventAmount()));
        holder.text.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("transaction", Parcels.wrap(transaction));
            boolean reload = transaction.getEventType() != null
                    && transaction.getEventType().toLowerCase(Locale.US).contains("reload");
            ActivityNavigator.startActivity(activity,
                    reload ? ReloadTransactionDetailActivity.class : StoreTransactionDetailActivity.class, bundle);
        });
    }

    /** The rows taken at the last notify (or at the start). */
    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RowViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
