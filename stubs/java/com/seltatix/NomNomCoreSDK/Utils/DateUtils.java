// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting. */
public class DateUtils {
    public enum DateStyle {
        MonthAndDay("MMMM d");

        public final String pattern;

        DateStyle(String pattern) {
            this.pattern = pattern;
        }
    }

    public static String format(Date date, DateStyle style) {
        return date == null ? "" : new SimpleDateFormat(style.pattern, Locale.US).format(date);
    }

    public static DateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }
}
