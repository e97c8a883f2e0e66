package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Location permission for the deal detail screen: with the permission granted the screen looks
 * up the nearest store, otherwise it is asked for and a refusal shows the deals without one.
 */
final class LocationPermissions {
    private static final int REQUEST_LOCATION = 8201;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    private LocationPermissions() {
    }

    static void requestLocation(DealItemsDetailActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            activity.fetchRecentStore();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_LOCATION);
        }
    }

    static void request(DealItemsDetailActivity activity) {
        requestLocation(activity);
    }

    static void handlePermissionResult(DealItemsDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            activity.fetchRecentStore();
        } else {
            activity.onLocationDenied();
        }
    }
}
