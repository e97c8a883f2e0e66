// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Utils;

import android.util.Base64;

/** Holds the app's encoded keys. The keys stay encoded: decrypt hands back an opaque token of the encoded bytes, never plain text; the stand-in servers need no keys. */
public class KeyDecryptor {
    private final String salt;

    public KeyDecryptor(String salt) {
        this.salt = salt;
    }

    public String decrypt(byte[] encoded) {
        return encoded == null ? null : Base64.encodeToString(encoded, Base64.NO_WRAP);
    }

    public String decrypt(String encoded) {
        return encoded;
    }
}
