// Plain stand-in for Play services' fused location provider (the Play services it binds to are not on a Robolectric device), written for this project: it answers with the device's own location service.
package stubs.device;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.concurrent.Executor;

/**
 * Play services' FusedLocationProviderClient over the device's LocationManager: the last and the current location
 * are the GPS provider's last fix, else the network provider's (on a Robolectric device: stubs.device.DeviceLocation,
 * the device.location setting), null without one; an update request is answered once with that fix. Mock mode,
 * flushes and orientation updates do nothing. The permission is the caller's to check, as with the real client.
 */
@SuppressLint("MissingPermission")
public final class DeviceFusedLocationClient implements FusedLocationProviderClient {

    private final LocationManager manager;

    public DeviceFusedLocationClient(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private Location fix() {
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    @Override public Task<Location> getLastLocation() { return Tasks.forResult(fix()); }
    @Override public Task<Location> getLastLocation(LastLocationRequest request) { return Tasks.forResult(fix()); }
    @Override public Task<Location> getCurrentLocation(int priority, CancellationToken token) { return Tasks.forResult(fix()); }
    @Override public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) { return Tasks.forResult(fix()); }

    /** Not asked by the app or Radar; Play services' availability record has no public constructor. */
    @Override
    public Task<LocationAvailability> getLocationAvailability() {
        return Tasks.forException(new UnsupportedOperationException("location availability"));
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
        Location fix = fix();
        if (fix != null) executor.execute(() -> listener.onLocationChanged(fix));
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        return requestLocationUpdates(request, new Handler(looper)::post, listener);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return requestLocationUpdates(request, new Handler(looper)::post, callback);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
        Location fix = fix();
        if (fix != null) executor.execute(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
        return Tasks.forResult(null);
    }

    /** Updates through a PendingIntent are not delivered (no fused location service sends them). */
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) { return Tasks.forResult(null); }
    @Override public Task<Void> removeLocationUpdates(LocationListener listener) { return Tasks.forResult(null); }
    @Override public Task<Void> removeLocationUpdates(LocationCallback callback) { return Tasks.forResult(null); }
    @Override public Task<Void> removeLocationUpdates(PendingIntent intent) { return Tasks.forResult(null); }
    @Override public Task<Void> flushLocations() { return Tasks.forResult(null); }
    @Override public Task<Void> setMockMode(boolean mockMode) { return Tasks.forResult(null); }
    @Override public Task<Void> setMockLocation(Location location) { return Tasks.forResult(null); }

    @Override
    public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, DeviceOrientationListener listener, Looper looper) {
        return Tasks.forResult(null);
    }

    @Override public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener listener) { return Tasks.forResult(null); }

    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        throw new UnsupportedOperationException("no Play services API behind the device's location client");
    }
}
