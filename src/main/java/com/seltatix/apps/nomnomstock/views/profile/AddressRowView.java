/*
 * Builds one address row in code: a text that fills the width and a delete icon at its end. bind
 * fills both from a DeliveryAddress and the adapter's edit mode.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.apps.nomnomstock.R;

/**
 * A saved delivery address row: the address on two lines and a delete icon shown in edit mode.
 */
public class AddressRowView extends LinearLayout {
    final TextView text;
    final ImageView deleteIcon;

    public AddressRowView(Context context) {
        super(context);
        // 16dp in pixels; at density 2.0 this is 32.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, padding, padding, padding);
        // RecyclerView.LayoutParams because the row is a direct child of the list.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        text = new TextView(context);
        // Width 0 with weight 1 gives the text all the width the icon leaves.
        addView(text, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        deleteIcon = new ImageView(context);
        deleteIcon.setImageResource(R.drawable.cancel_btn);
        deleteIcon.setContentDescription(context.getString(R.string.adaCloseBtn));
        addView(deleteIcon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bind(DeliveryAddress address, boolean editMode) {
        // Line one is the street, then ", building" when a building is set; line two is the city,
        // then " zip" when a zip is set. Empty or null parts become nothing, so an address with
        // only a street and a zip reads the street, a line break, then a space and the zip.
        StringBuilder line = new StringBuilder(TextUtils.isEmpty(address.streetAddress) ? "" : address.streetAddress);
        if (!TextUtils.isEmpty(address.building)) {
            line.append(", ").append(address.building);
        }
        line.append('\n').append(TextUtils.isEmpty(address.city) ? "" : address.city);
        if (!TextUtils.isEmpty(address.zipCode)) {
            line.append(' ').append(address.zipCode);
        }
        text.setText(line);
        // GONE rather than INVISIBLE, so outside edit mode the text also takes the icon's width.
        deleteIcon.setVisibility(editMode ? VISIBLE : GONE);
    }
}
