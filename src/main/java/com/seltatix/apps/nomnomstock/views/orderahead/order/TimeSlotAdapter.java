package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltatix.apps.nomnomstock.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/** The pickup times of the chosen day in the order timing spinner, shown as short times (4:15 PM). */
public class TimeSlotAdapter extends ArrayAdapter<Date> {
    private final DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);

    private final int layoutRes;

    public TimeSlotAdapter(Activity activity, int layoutRes, List<Date> slots) {
        super(activity, layoutRes, slots);
        this.layoutRes = layoutRes;
        setDropDownViewResource(layoutRes);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(convertView, parent, position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(convertView, parent, position);
    }

    /** A null slot is the ASAP row (the screen adds it first while the store is open). */
    private View label(View convertView, ViewGroup parent, int position) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        if (view instanceof TextView) {
            Date slot = getItem(position);
            ((TextView) view).setText(slot == null ? getContext().getString(R.string.cart_asap) : format.format(slot));
        }
        return view;
    }
}
