// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Helpers;

import java.util.Date;

/** The same formatter under another package name, with its own style names (Kotlin callers name them through this class). */
public class DateFormatter extends com.seltatix.NomNomCoreSDK.helpers.DateFormatter {
    /** Date display styles; the same names as the shared formatter's. */
    public enum DateFormatStyle {
        Date, Time, MonthAndDay, MonthAndDayAndYear, ShortMonthShortDayFullYear, ShortMonthAndDay;

        com.seltatix.NomNomCoreSDK.helpers.DateFormatter.DateFormatStyle shared() {
            return com.seltatix.NomNomCoreSDK.helpers.DateFormatter.DateFormatStyle.valueOf(name());
        }
    }

    protected DateFormatter() {
    }

    public static String format(java.util.Date date, DateFormatStyle style) {
        return format(date, style.shared());
    }

    public static String formatStyle(java.util.Date date, DateFormatStyle style) {
        return format(date, style.shared());
    }
}
