// The device's part of a run, from settings: what the stand-ins in stubs/ give the program in place of hardware.
package driver;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubs.device.DeviceLocation;
import stubs.device.DeviceMapCameraUpdates;

/**
 * Applied once the program's Application is up and before its first activity starts:
 * <ul>
 *   <li>{@code device.location=LAT,LNG[,ACCURACY_M]}: the device's position (stubs.device.DeviceLocation); the
 *   user has let the program use it (the location permissions are granted, as after "Allow" in the system's
 *   dialog); with {@code device.location.allowed=asks} the device has the fix but the user has not answered
 *   yet, so the program's request shows the system's dialog (Session). Unset: the device has no fix and the program
 *   has not been allowed.</li>
 *   <li>{@code device.notifications=allowed}: the user has let the program post notifications (Android 13's
 *   POST_NOTIFICATIONS granted, as after "Allow" in the system's dialog), so notifications are on. Unset: not asked
 *   yet, so notifications are off and the program's request shows the system's dialog, as on a fresh install.</li>
 *   <li>Play services' map camera updates (stubs.device.DeviceMapCameraUpdates), which a device's maps SDK sets up
 *   when a map view loads it.</li>
 *   <li>The device's network: Wi-Fi, connected and unmetered, as a phone at home is (Robolectric's default is a
 *   metered mobile network); its callbacks hear of it, as the program's WorkManager waits for an unmetered one.</li>
 * </ul>
 */
final class DeviceSettings {

    private DeviceSettings() {
    }

    static void apply() {
        DeviceMapCameraUpdates.install();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        Shadows.shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The callbacks hear of it once the program's start has run (its WorkManager registers from a thread of its own).
        new Handler(Looper.getMainLooper()).post(
                () -> Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi));
        // The manifest's install-time permission, which a device grants at install (Branch checks it before making a link).
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        if (DeviceLocation.apply(app) && !"asks".equals(System.getProperty("device.location.allowed"))) {
            Shadows.shadowOf(app).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if ("allowed".equals(System.getProperty("device.notifications"))) {
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        notifications();
    }

    /** Notifications are on once POST_NOTIFICATIONS is granted, off before, as on Android 13 and later. */
    static void notifications() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(
                app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
    }
}
