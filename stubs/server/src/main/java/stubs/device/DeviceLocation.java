// Plain stand-in for the device's location fix (no GPS or network provider runs under Robolectric), written for this project: the fix comes from a setting.
package stubs.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The device's position, from the setting {@code device.location} = "LATITUDE,LONGITUDE[,ACCURACY_METRES]".
 * {@link #apply} makes it the last fix of the GPS and of the network provider of Robolectric's location service,
 * so that the app's own reads of the last known location ({@code NearbyRestaurantChecker.getLastLocation}, through
 * LocationManager.getLastKnownLocation) find it. Without the setting the device has no fix, as a device that has
 * not located itself yet. Whether the app may read it stays the user's answer (the location permission).
 * Runs inside a Robolectric environment (the tests, the start command's driver).
 */
public final class DeviceLocation {

    /** The setting that holds the device's position. */
    public static final String SETTING = "device.location";

    private DeviceLocation() {
    }

    /** The setting's position as a fix of {@code provider}, or null when the setting is unset. */
    public static Location fromSetting(String provider) {
        String value = System.getProperty(SETTING);
        if (value == null || value.isBlank()) return null;
        String[] parts = value.split(",");
        if (parts.length < 2) {
            throw new IllegalArgumentException(SETTING + " must be LATITUDE,LONGITUDE[,ACCURACY_METRES]: " + value);
        }
        Location location = new Location(provider);
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        if (parts.length > 2) location.setAccuracy(Float.parseFloat(parts[2].trim()));
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /**
     * Makes the setting's position the current fix of the GPS and the network provider (listeners registered for
     * updates get it too). Returns false, changing nothing, when the setting is unset.
     */
    public static boolean apply(Context context) {
        if (fromSetting(LocationManager.GPS_PROVIDER) == null) return false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager device = Shadow.extract(manager);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            device.setProviderEnabled(provider, true);
            device.simulateLocation(fromSetting(provider));
        }
        return true;
    }
}
