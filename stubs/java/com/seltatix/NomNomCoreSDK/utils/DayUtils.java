// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.utils;

import java.util.Locale;

/** Day names. */
public class DayUtils {
    /** The full day name for an abbreviation or name ("mon" gives "Monday"). */
    public static String getDayName(String day) {
        if (day == null) {
            return "";
        }
        String[] names = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        for (String n : names) {
            if (n.toLowerCase(Locale.US).startsWith(day.toLowerCase(Locale.US))) {
                return n;
            }
        }
        return day;
    }
}
