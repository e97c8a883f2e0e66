package com.seltatix.apps.nomnomstock.views.store;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Location permission for the store home: with it the last known location is loaded, otherwise it is asked for first; the stores load either way.
 */
final class StoreLocationLoader {
    private static final int REQUEST = 8211;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    private StoreLocationLoader() {
    }

    static void load(StoreHomeFragment target) {
        if (ContextCompat.checkSelfPermission(target.requireContext(), PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            target.loadLastLocation();
        } else {
            target.requestPermissions(PERMISSIONS, REQUEST);
        }
    }

    static void handlePermissionResult(StoreHomeFragment target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.loadLastLocation();
        } else {
            target.loadLastLocation();
        }
    }
}
