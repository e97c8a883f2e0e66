package com.seltatix.apps.nomnomstock.views.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltatix.apps.nomnomstock.R;

/**
 * A store row built in code: the store layout's children are inflated into this StoreView, which
 * then looks them up as it does after inflation.
 */
public class StoreRowView extends StoreView {

    public StoreRowView(Context context) {
        super(context, null);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.amenity_icon, this, true);
        onFinishInflate();
    }
}
