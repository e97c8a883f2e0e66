/*
 * A removable chip for one selected amenity. The name comes from the amenity's string resource, or
 * from its key when there is none. The chip shows a close icon, and a tap passes the whole holder
 * to the fragment's onSelectedFilterRemoved.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Enums.Amenity;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.utils.AppUtils;

/**
 * A chip for one selected amenity above the store list. Tapping it removes the amenity and
 * refilters the stores at once (StoreSearchFragment.onSelectedFilterRemoved).
 */
public class SelectedFilterViewHolder {
    public final View view;
    private final Amenity amenity;

    public SelectedFilterViewHolder(View view, Amenity amenity, StoreSearchFragment fragment) {
        this.view = view;
        this.amenity = amenity;
        TextView chip = new TextView(view.getContext());
        chip.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dpToPx(8);
        chip.setPadding(padding, padding / 2, padding, padding / 2);
        // A resource id of 0 means no resource, so the chip falls back to amenity.key.
        int nameResource = AppUtils.getAmenityNameResource(amenity);
        String name = nameResource != 0 ? view.getContext().getString(nameResource) : amenity.key;
        chip.setText(name);
        // The close icon sits at the end of the text (the right-hand slot), as a sign that a tap
        // removes the chip.
        chip.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_close_clear_cancel, 0);
        chip.setContentDescription(name);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(chip);
        }
        // The holder itself is passed, so the fragment gets both the amenity and the chip's view
        // to take out.
        view.setOnClickListener(v -> fragment.onSelectedFilterRemoved(this));
    }

    public Amenity getAmenity() {
        return amenity;
    }
}
