// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Helpers;


/** The same key holder under another package name. */
public class KeyDecryptor extends com.seltatix.NomNomCoreSDK.Utils.KeyDecryptor {
    public KeyDecryptor(String salt) {
        super(salt);
    }
}
