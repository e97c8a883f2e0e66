/*
 * Reads ten boolean flags from a JSON reader into TrustFlags, each false when missing or when the
 * reader is null, and maps a small code to 1, 2 or 3.
 */
package app.ui2;

import app.json.JsonReader;
import app.security.TrustFlags;

public abstract class ProtectionStatusParser {
    public static TrustFlags parseTrustFlags(JsonReader jsonReader) {
        return new TrustFlags(jsonReader != null ? jsonReader.optBoolean("passed", false) : false, jsonReader != null ? jsonReader.optBoolean("bypassed", false) : false, jsonReader != null ? jsonReader.optBoolean("verified", false) : false, jsonReader != null ? jsonReader.optBoolean("proxy", false) : false, jsonReader != null ? jsonReader.optBoolean("mocked", false) : false, jsonReader != null ? jsonReader.optBoolean("compromised", false) : false, jsonReader != null ? jsonReader.optBoolean("jumped", false) : false, jsonReader != null ? jsonReader.optBoolean("sharing", false) : false, jsonReader != null ? jsonReader.optBoolean("inaccurate", false) : false, jsonReader != null ? jsonReader.optBoolean("blocked", false) : false);
    }

    public static int findMatchingIndex(int i) {
        int[] iArr = {1, 2, 3};
        for (int i2 = 0; i2 < 3; i2++) {
            int i3 = iArr[i2];
            if (i3 == 0) {
                throw null;
            }
            // Returns the first element one above i: i of 0 gives 1, 1 gives 2, 2 gives 3, and any
            // other i falls through to 1.
            if (i3 - 1 == i) {
                return i3;
            }
        }
        return 1;
    }
}
