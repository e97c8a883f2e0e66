/*
 * Flattens the categories into rows: one header row per category, followed by one row for each of
 * its modifiers. Each row maps to a bold TextView or a CheckedTextView, depending on whether it
 * carries a modifier. The checked state is not stored here; each bind asks the category whether
 * the modifier is selected, and a tap passes the category and modifier to
 * ProductModifiersLayout.selectModifier, which owns the change.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.helpers.DateFormatter;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's modifier categories as one list: each category's name (marked when a choice is
 * required), then its modifiers. A modifier row is checked when it is selected in its category; a
 * tap hands it to the layout, which toggles it or opens its own choices.
 */
public class ModifiersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_MODIFIER = 1;

    private final ProductModifiersLayout layout;
    private final List<ProductModifierCategory> categories;
    /** Row i: the category, and the modifier or null for the category's header. */
    private final List<Object[]> rows = new ArrayList<>();

    public ModifiersAdapter(ProductModifiersLayout layout, List<ProductModifierCategory> categories) {
        this.layout = layout;
        this.categories = categories;
        buildRows();
        // Only onChanged rebuilds the rows. After changing the categories, the owner must call
        // notifyDataSetChanged, because range notifications leave the flat rows as they were.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildRows();
            }
        });
    }

    private void buildRows() {
        rows.clear();
        if (categories == null) {
            return;
        }
        for (ProductModifierCategory category : categories) {
            // For example, category A with modifiers m1 and m2 and category B with none give the
            // rows [A,null], [A,m1], [A,m2] and [B,null], four in all. A category whose modifiers
            // list is null still gets its header.
            rows.add(new Object[]{category, null});
            if (category.modifiers != null) {
                for (ProductModifier modifier : category.modifiers) {
                    rows.add(new Object[]{category, modifier});
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null second slot marks a header, so a header and a modifier never share a view type or
        // a holder.
        return rows.get(position)[1] == null ? TYPE_CATEGORY : TYPE_MODIFIER;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // CheckedTextView is a TextView, so the shared layout and padding code below applies to
        // both row types.
        TextView row = viewType == TYPE_CATEGORY ? new TextView(parent.getContext()) : new CheckedTextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtils.dpToPx(12);
        row.setPadding(padding, padding, padding, padding);
        if (viewType == TYPE_CATEGORY) {
            row.setTypeface(row.getTypeface(), Typeface.BOLD);
        } else {
            ((CheckedTextView) row).setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        }
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        if (viewType == TYPE_MODIFIER) {
            row.setOnClickListener(v -> {
                // The row is looked up at tap time, since the holder may have been rebound to
                // another position.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    Object[] item = rows.get(position);
                    layout.selectModifier((ProductModifierCategory) item[0], (ProductModifier) item[1]);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object[] item = rows.get(position);
        ProductModifierCategory category = (ProductModifierCategory) item[0];
        // A header row shows the category name with " *" appended when the category is mandatory,
        // so "Size" becomes "Size *".
        if (item[1] == null) {
            ((TextView) holder.itemView).setText(category.isMandatory ? category.name + " *" : category.name);
            return;
        }
        ProductModifier modifier = (ProductModifier) item[1];
        CheckedTextView row = (CheckedTextView) holder.itemView;
        String text = modifier.name;
        // Only a positive cost adds a price suffix, so a zero or negative cost shows the name
        // alone.
        if (modifier.cost > 0) {
            text += "  +$" + DateFormatter.format(modifier.cost, 2);
        }
        row.setText(text);
        boolean selected = category.getSelectedModifierWithId(modifier.modifierId) != null;
        row.setChecked(selected);
        // The check drawable is set explicitly for both states, so a recycled row never keeps the
        // previous row's box.
        row.setCheckMarkDrawable(selected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        row.setContentDescription(text);
    }
}
