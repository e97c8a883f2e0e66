// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Utils;

import java.util.Locale;

/** Text helpers. */
public class StringUtils {
    /** "drive_thru" gives "Drive Thru". */
    public static String toDisplayName(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        for (String part : value.replace('_', ' ').split(" ")) {
            if (!part.isEmpty()) {
                b.append(b.length() == 0 ? "" : " ").append(part.substring(0, 1).toUpperCase(Locale.US)).append(part.substring(1).toLowerCase(Locale.US));
            }
        }
        return b.toString();
    }
}
