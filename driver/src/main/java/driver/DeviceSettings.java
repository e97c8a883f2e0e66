// The device's part of a run, from settings: what the stand-ins in stubs/ give the program in place of hardware.
package driver;

import android.Manifest;
import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stubs.device.DeviceLocation;
import stubs.device.DeviceMapCameraUpdates;

/**
 * Applied once the program's Application is up and before its first activity starts:
 * <ul>
 *   <li>{@code device.location=LAT,LNG[,ACCURACY_M]}: the device's position (stubs.device.DeviceLocation); the
 *   user has let the program use it (the location permissions are granted, as after "Allow" in the system's
 *   dialog). Unset: the device has no fix and the program has not been allowed.</li>
 *   <li>Play services' map camera updates (stubs.device.DeviceMapCameraUpdates), which a device's maps SDK sets up
 *   when a map view loads it.</li>
 * </ul>
 */
final class DeviceSettings {

    private DeviceSettings() {
    }

    static void apply() {
        DeviceMapCameraUpdates.install();
        Application app = RuntimeEnvironment.getApplication();
        if (DeviceLocation.apply(app)) {
            Shadows.shadowOf(app).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }
}
