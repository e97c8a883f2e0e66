/*
 * When READ_CONTACTS is already granted the picker opens at once; otherwise a request goes out
 * under REQUEST. The activity must forward its permission result to onRequestPermissionsResult,
 * which opens the picker when the permission is granted and shows the refusal message otherwise.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Contacts permission for choosing a gift card recipient: the contact picker opens with it; a refusal is explained.
 */
final class ContactPermissions {
    private static final int REQUEST = 8214;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS};

    private ContactPermissions() {
    }

    static void openContactPickerWithCheck(TransferGiftCardActivity target) {
        if (ContextCompat.checkSelfPermission(target, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            target.openContactPicker();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST);
        }
    }

    static void onRequestPermissionsResult(TransferGiftCardActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.openContactPicker();
        } else {
            target.showContactsPermissionDenied();
        }
    }
}
