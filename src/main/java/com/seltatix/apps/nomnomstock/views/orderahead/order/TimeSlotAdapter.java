package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/** The pickup times of the chosen day in the order timing spinner, shown as short times (4:15 PM). */
public class TimeSlotAdapter extends ArrayAdapter<Date> {
    private final DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);

    public TimeSlotAdapter(Activity activity, int layoutRes, List<Date> slots) {
        super(activity, layoutRes, slots);
        setDropDownViewResource(layoutRes);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View view, int position) {
        if (view instanceof TextView) {
            Date slot = getItem(position);
            ((TextView) view).setText(slot == null ? "" : format.format(slot));
        }
        return view;
    }
}
