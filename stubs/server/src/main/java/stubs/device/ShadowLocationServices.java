// Plain stand-in for Play services' location entry point (the fused location service is not on a Robolectric device), written for this project: the fused client answers with the device's location (stubs.device.DeviceFusedLocationClient).
package stubs.device;

import android.app.Activity;
import android.content.Context;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Play services' LocationServices with the fused location client in place: getFusedLocationProviderClient gives a
 * stubs.device.DeviceFusedLocationClient (compiled with the app, where Play services' types are), which answers with
 * the device's LocationManager fix (DeviceLocation, the device.location setting). The Radar SDK takes its client
 * here. Needs com.google.android.gms.location among the instrumented packages.
 */
@Implements(className = "com.google.android.gms.location.LocationServices", isInAndroidSdk = false)
public class ShadowLocationServices {

    private static final String CLIENT = "stubs.device.DeviceFusedLocationClient";

    @Implementation
    protected static Object getFusedLocationProviderClient(Context context) {
        try {
            return Class.forName(CLIENT, true, context.getClassLoader()).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no " + CLIENT + " on the class path", e);
        }
    }

    @Implementation
    protected static Object getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }
}
