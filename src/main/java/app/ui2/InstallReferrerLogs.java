/*
 * Turns a JSON response into a LocationResult2 and writes InstallReferrerClient log lines only
 * when that tag's level is enabled. parseMetadata walks json, meta, then trackingOptions and
 * sdkConfiguration, stopping at the first null so missing levels become null values instead of
 * being dereferenced.
 */
package app.ui2;

import android.util.Log;
import app.json.JsonReader;
import app.location.LocationOptions;
import app.sdk.LocationData;
import app.sdk.LocationResult2;
import app.sdk.SdkConfiguration;

public abstract class InstallReferrerLogs {
    public static LocationResult2 parseMetadata(JsonReader json) {
        JsonReader trackingOptions;
        JsonReader meta = json == null ? null : json.optObject("meta");
        if(meta == null) {
            trackingOptions = null;
        }
        else {
            trackingOptions = meta.optObject("trackingOptions");
        }
        JsonReader sdkConfiguration = meta == null ? null : meta.optObject("sdkConfiguration");
        LocationOptions options = trackingOptions == null ? null : PaddingItem.parseOptions(trackingOptions);
        // sdkConfiguration is passed on even when null.
        SdkConfiguration configuration = ConfigParser.parseConfiguration(sdkConfiguration);
        LocationData data = new LocationData(options, configuration);
        // Only a null json yields a null number; otherwise optLong's result is always boxed.
        Long projectNumber = json == null ? null : Long.valueOf(json.optLong(0L, "googleCloudProjectNumber"));
        String nonce = json == null ? null : json.optString("nonce", "");
        return new LocationResult2(data, projectNumber, nonce);
    }

    public static void logVerbose(String s) {
        // Level 2 is Log.VERBOSE and 5 below is Log.WARN.
        if(Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", s);
        }
    }

    public static void logWarning(String s) {
        if(Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", s);
        }
    }
}
