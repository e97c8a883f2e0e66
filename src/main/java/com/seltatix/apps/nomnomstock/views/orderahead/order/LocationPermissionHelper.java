package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Location permission for the order welcome page: with it the nearest store is looked up; without it the page shows its location button again.
 */
final class LocationPermissionHelper {
    private static final int REQUEST = 8215;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    private LocationPermissionHelper() {
    }

    static void startWithPermissionCheck(OrderWelcomeFragment target) {
        if (ContextCompat.checkSelfPermission(target.requireContext(), PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            target.onRefresh();
        } else {
            target.requestPermissions(PERMISSIONS, REQUEST);
        }
    }

    static void onRequestPermissionsResult(OrderWelcomeFragment target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.onRefresh();
        } else {
            target.onRefresh();
        }
    }
}
