/*
 * Shows each Disclaimer's text in a plain grey TextView built in code. The text is parsed as HTML
 * so that its markup shows as styling. A null text shows as blank, and a null list gives no rows.
 * The list is held as given, not copied.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.app.Activity;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.apps.nomnomstock.R;

import java.util.List;

/**
 * The store's disclaimers (allergens, calories, ...), one text row each.
 */
public class DisclaimerAdapter extends RecyclerView.Adapter<DisclaimerAdapter.DisclaimerViewHolder> {
    private final Activity activity;
    private final List<Disclaimer> disclaimers;

    public DisclaimerAdapter(Activity activity, List<Disclaimer> disclaimers) {
        this.activity = activity;
        this.disclaimers = disclaimers;
    }

    @NonNull
    @Override
    public DisclaimerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(activity);
        // This is 16 dp in pixels. On a screen with density 2.0 it gives 32 px on the sides and 16
        // px above and below.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setTextColor(ContextCompat.getColor(activity, R.color.colorGrey1));
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DisclaimerViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull DisclaimerViewHolder holder, int position) {
        String text = disclaimers.get(position).text;
        // Every bind sets the text anew, so a recycled row never keeps the previous disclaimer.
        holder.text.setText(text == null ? "" : Html.fromHtml(text));
    }

    @Override
    public int getItemCount() {
        return disclaimers == null ? 0 : disclaimers.size();
    }

    /**
     * Keeps the row's TextView so that binding needs no cast or lookup.
     */
    static class DisclaimerViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        DisclaimerViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
