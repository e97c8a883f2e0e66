// Plain stand-in for Play services' map camera updates (the maps SDK that a device's map view loads is not on a Robolectric device), written for this project: camera updates are made in the process.
package stubs.device;

import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * CameraUpdateFactory's delegate, which a device's maps SDK sets once a map view loads it: without it every
 * CameraUpdateFactory call throws "CameraUpdateFactory is not initialized". Each update is a description of the
 * move (the map that would apply it is not drawn under Robolectric). {@link #install()} sets it.
 */
public final class DeviceMapCameraUpdates implements ICameraUpdateFactoryDelegate {

    /** Sets this delegate as the maps SDK does when it initialises. */
    public static void install() {
        CameraUpdateFactory.zza(new DeviceMapCameraUpdates());
    }

    private static IObjectWrapper update(String move) {
        return ObjectWrapper.wrap(move);
    }

    @Override
    public IObjectWrapper newCameraPosition(CameraPosition position) {
        return update("position " + position);
    }

    @Override
    public IObjectWrapper newLatLng(LatLng latLng) {
        return update("to " + latLng);
    }

    @Override
    public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
        return update("bounds " + bounds + " padding " + padding);
    }

    @Override
    public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
        return update("bounds " + bounds + " size " + width + "x" + height + " padding " + padding);
    }

    @Override
    public IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
        return update("to " + latLng + " zoom " + zoom);
    }

    @Override
    public IObjectWrapper scrollBy(float x, float y) {
        return update("scroll " + x + "," + y);
    }

    @Override
    public IObjectWrapper zoomBy(float amount) {
        return update("zoom by " + amount);
    }

    @Override
    public IObjectWrapper zoomByWithFocus(float amount, int x, int y) {
        return update("zoom by " + amount + " at " + x + "," + y);
    }

    @Override
    public IObjectWrapper zoomIn() {
        return update("zoom in");
    }

    @Override
    public IObjectWrapper zoomOut() {
        return update("zoom out");
    }

    @Override
    public IObjectWrapper zoomTo(float zoom) {
        return update("zoom " + zoom);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
