/*
 * Starts the nearby store search only once fine location access is granted. If access is already
 * granted the search runs at once. Otherwise the fragment asks for it, and its permission result
 * must be forwarded to onRequestPermissionsResult. Depending on the answer, that call either runs
 * the search or reports the refusal.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Location permission for the store search: nearby search runs with it; a refusal is reported to the screen.
 */
final class StoreSearchFragmentPermissionsDispatcher {
    private static final int REQUEST = 8212;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    private StoreSearchFragmentPermissionsDispatcher() {
    }

    static void searchNearbyWithPermissionCheck(StoreSearchFragment target) {
        if (ContextCompat.checkSelfPermission(target.requireContext(), PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            target.searchNearby();
        } else {
            target.requestPermissions(PERMISSIONS, REQUEST);
        }
    }

    static void onRequestPermissionsResult(StoreSearchFragment target, int requestCode, int[] grantResults) {
        // Results for other request codes belong to other requests and are ignored.
        if (requestCode != REQUEST) {
            return;
        }
        // An empty grantResults array, which comes back when the request is cancelled, counts as a
        // refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.searchNearby();
        } else {
            target.onLocationDenied();
        }
    }
}
