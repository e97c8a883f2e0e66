/*
 * Gates the receipt scanner on the camera permission. checkPermission starts decoding at once if
 * the permission is held and otherwise requests it. onPermissionResult then starts decoding on a
 * grant, or finishes the activity on a refusal or an empty result.
 */
package com.seltatix.apps.nomnomstock.views.checkin.scan;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Camera permission for the receipt scanner: scanning starts with it; without it the scanner closes.
 */
final class ScanHelper {
    private static final int REQUEST = 8213;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};

    private ScanHelper() {
    }

    static void checkPermission(ScanReceiptActivity target) {
        if (ContextCompat.checkSelfPermission(target, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            target.startDecoding();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST);
        }
    }

    static void onPermissionResult(ScanReceiptActivity target, int requestCode, int[] grantResults) {
        // A result for any other request code is ignored here.
        if (requestCode != REQUEST) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.startDecoding();
        } else {
            target.finish();
        }
    }
}
