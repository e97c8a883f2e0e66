// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.helpers;

import java.text.SimpleDateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

/** Formats dates and amounts for display. */
public class DateFormatter {
    /** Date display styles and their patterns. */
    public enum DateFormatStyle {
        Date("MM/dd/yyyy"), Time("h:mm a"), MonthAndDay("MMMM d"), MonthAndDayAndYear("MMMM d, yyyy"),
        ShortMonthShortDayFullYear("MMM d, yyyy"), ShortMonthAndDay("MMM d");

        public final String pattern;

        DateFormatStyle(String pattern) {
            this.pattern = pattern;
        }
    }

    /** The same styles under the short name. */
    public static final class Style {
        public static final DateFormatStyle Date = DateFormatStyle.Date;
        public static final DateFormatStyle Time = DateFormatStyle.Time;
        public static final DateFormatStyle MonthAndDay = DateFormatStyle.MonthAndDay;
        public static final DateFormatStyle MonthAndDayAndYear = DateFormatStyle.MonthAndDayAndYear;
        public static final DateFormatStyle ShortMonthShortDayFullYear = DateFormatStyle.ShortMonthShortDayFullYear;
        public static final DateFormatStyle ShortMonthAndDay = DateFormatStyle.ShortMonthAndDay;
    }

    protected DateFormatter() {
    }

    public static SimpleDateFormat create(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static SimpleDateFormat getFormatter(String pattern) {
        return create(pattern);
    }

    public static SimpleDateFormat forPattern(String pattern) {
        return create(pattern);
    }

    public static String format(Date date, DateFormatStyle style) {
        return date == null ? "" : create(style.pattern).format(date);
    }

    public static String formatStyle(Date date, DateFormatStyle style) {
        return format(date, style);
    }

    /** An amount with the given number of decimals, grouped (1,234.50). */
    public static String format(double amount, int decimals) {
        NumberFormat f = NumberFormat.getNumberInstance(Locale.US);
        f.setMinimumFractionDigits(decimals);
        f.setMaximumFractionDigits(decimals);
        return f.format(amount);
    }

    public static String formatDecimal(double amount, int decimals) {
        return format(amount, decimals);
    }

    public static String formatNumber(double amount, int decimals) {
        return format(amount, decimals);
    }
}
