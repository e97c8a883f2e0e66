/*
 * One row of the store search's amenity filter. The holder builds a check-marked label inside the
 * row's view and sends taps to the fragment. It draws the checked state from the fragment's
 * selectedAmenities set. A tap does not change the check mark by itself; it changes only when
 * refreshState is called again.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.seltatix.NomNomCoreSDK.Enums.Amenity;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;

/**
 * One amenity in the store search's filter panel, kept as the item view's tag. A tap toggles the
 * amenity in the fragment's selection; refreshState shows whether it is selected now.
 */
public class FilterItemViewHolder {
    public final View view;
    public final Amenity amenity;
    final CheckedTextView nameText;
    private final StoreSearchFragment fragment;

    public FilterItemViewHolder(StoreSearchFragment fragment, View view, Amenity amenity, int nameResource) {
        this.fragment = fragment;
        this.view = view;
        this.amenity = amenity;
        nameText = new CheckedTextView(view.getContext());
        nameText.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dpToPx(8);
        nameText.setPadding(padding, padding, padding, padding);
        nameText.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        // A nameResource of 0 means there is no string resource, so the amenity's raw key is shown
        // instead.
        if (nameResource != 0) {
            nameText.setText(nameResource);
        } else {
            nameText.setText(amenity.key);
        }
        // If the view is not a ViewGroup the label is never added, but the click still reaches the
        // fragment.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(nameText);
        }
        view.setOnClickListener(fragment::onFilterTagClicked);
        // Drawing the state here makes a new row match the current selection before it is shown.
        refreshState();
    }

    public Amenity getAmenity() {
        return amenity;
    }

    public void refreshState() {
        boolean selected = fragment.selectedAmenities.contains(amenity);
        view.setSelected(selected);
        nameText.setChecked(selected);
        nameText.setCheckMarkDrawable(selected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        // The content description is set again on each refresh, so it always matches the current
        // label text.
        nameText.setContentDescription(nameText.getText());
    }
}
