package com.seltatix.apps.nomnomstock.views.generic;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;

/**
 * Opens a date picker at a date (today when the year is not set) that reports to the listener.
 */
public final class DatePickerHelper {
    private DatePickerHelper() {
    }

    public static void show(Activity activity, DatePickerDialog.OnDateSetListener listener, String title,
                            int year, int month, int day) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (year <= 0) {
            Calendar today = Calendar.getInstance();
            year = today.get(Calendar.YEAR);
            month = today.get(Calendar.MONTH);
            day = today.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, listener, year, month, day);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.setTitle(title);
        dialog.show();
    }
}
