/*
 * Gates PendingOrderActivity.fetchLocation on the fine location permission.
 * fetchLocationWithPermissionCheck calls it at once when the permission is granted, and otherwise
 * starts the system request. The activity must forward its permission result here so that a grant
 * leads to the same fetch, while a denial does nothing.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.pending;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Location permission for the pending order screen: with the permission granted the screen
 * reads the location, otherwise it is asked for first.
 */
final class LocationPermissions {
    /**
     * This request code ties a result back to this request; results carrying any other code are
     * ignored.
     */
    private static final int REQUEST_LOCATION = 8202;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    private LocationPermissions() {
    }

    static void fetchLocationWithPermissionCheck(PendingOrderActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            activity.fetchLocation();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_LOCATION);
        }
    }

    static void onRequestPermissionsResult(PendingOrderActivity activity, int requestCode, int[] grantResults) {
        // An empty grantResults array, as with a cancelled request, counts as not granted.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            activity.fetchLocation();
        }
    }
}
