/*
 * Position 0 is always the header and position n shows designs.get(n - 1), so the header shifts
 * every index by one. The selection is a single design matched by designId. A tap toggles it,
 * rebinds every row, then calls notifySelection, which reaches the listener only when the activity
 * given to setOnCardDesignSelectedListener implements the interface. Subclasses replace
 * createHeader and bindHeader to change the header row while keeping the tile logic.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.addcard;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;

import java.util.List;

/**
 * The gift card designs in a grid under a header row (the first item, spanning the grid). A tap
 * selects a design, or clears the selection when it was already selected; the listener is told
 * whether one is selected now.
 */
public class CardDesignChooser extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told when the selection changes; a screen answers through whichever of these it has. */
    public interface OnCardDesignSelectedListener {
        /**
         * The defaults chain onSelectionChanged to updateDoneButton to setDoneEnabled, so an
         * implementer overrides whichever step suits it and the earlier ones forward to it; with
         * none overridden, a change has no effect.
         */
        default void onSelectionChanged(boolean selected) {
            updateDoneButton(selected);
        }

        default void updateDoneButton(boolean changed) {
            setDoneEnabled(changed);
        }

        default void setDoneEnabled(boolean enabled) {
        }
    }

    protected static final int TYPE_HEADER = 0;
    protected static final int TYPE_DESIGN = 1;

    protected final Activity activity;
    protected final List<StoreValueCardDesign> designs;
    protected StoreValueCardDesign selectedDesign;
    protected OnCardDesignSelectedListener listener;

    public CardDesignChooser(Activity activity, List<StoreValueCardDesign> designs) {
        this.activity = activity;
        this.designs = designs;
    }

    public void setOnCardDesignSelectedListener(Activity activity) {
        // An activity that does not implement the interface clears any earlier listener, and
        // notifySelection then does nothing.
        listener = activity instanceof OnCardDesignSelectedListener ? (OnCardDesignSelectedListener) activity : null;
    }

    public void setListener(Activity activity) {
        setOnCardDesignSelectedListener(activity);
    }

    public StoreValueCardDesign getSelectedDesign() {
        return selectedDesign;
    }

    protected void notifySelection() {
        if (listener != null) {
            // Passes only whether some design is chosen, not which one; the chosen design is read
            // through getSelectedDesign.
            listener.onSelectionChanged(selectedDesign != null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_DESIGN;
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so four designs give five items, and a null list gives a
        // grid holding only the header.
        return 1 + (designs == null ? 0 : designs.size());
    }

    /** The header row: the title over the grid. */
    protected View createHeader(ViewGroup parent) {
        TextView title = new TextView(activity);
        int padding = DisplayUtils.dpToPx(16);
        title.setPadding(padding, padding, padding, padding);
        title.setText(R.string.giftCardDesignTitle);
        return title;
    }

    protected void bindHeader(View header) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = createHeader(parent);
        } else {
            FrameLayout tile = new FrameLayout(activity);
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Child 0 is the image and child 1 the check mark; onBindViewHolder finds them by
            // these indexes, so the order of the addView calls matters.
            tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(100)));
            ImageView check = new ImageView(activity);
            check.setImageResource(android.R.drawable.checkbox_on_background);
            tile.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            view = tile;
        }
        // These RecyclerView params replace whatever the header or tile had, so every row is full
        // width and as tall as its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            bindHeader(holder.itemView);
            return;
        }
        // Shifted by one for the header: position 3 shows designs.get(2).
        final StoreValueCardDesign design = designs.get(position - 1);
        FrameLayout tile = (FrameLayout) holder.itemView;
        ImageLoader.loadImage((ImageView) tile.getChildAt(0), design.image);
        // Designs are compared by designId, not by reference, so an equal-id design from a
        // reloaded list still shows as selected.
        boolean selected = selectedDesign != null && selectedDesign.designId == design.designId;
        tile.getChildAt(1).setVisibility(selected ? View.VISIBLE : View.GONE);
        tile.setSelected(selected);
        tile.setContentDescription(activity.getString(R.string.giftCardDesignTitle) + " " + position);
        tile.setOnClickListener(v -> {
            // The selection is re-read at tap time rather than taken from bind time, because
            // another tile may have been chosen since this row was bound.
            boolean wasSelected = selectedDesign != null && selectedDesign.designId == design.designId;
            selectedDesign = wasSelected ? null : design;
            // The whole set is rebound so that the previously selected tile also loses its check
            // mark.
            notifyDataSetChanged();
            notifySelection();
        });
    }
}
