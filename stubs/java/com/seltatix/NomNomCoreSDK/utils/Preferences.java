// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.utils;

import com.seltatix.NomNomCoreSDK.Core.Sdk;

/** Small key-value settings of the SDK. */
public class Preferences {
    protected Preferences() {
    }

    public static String getString(String key, String def) {
        return Sdk.getString(key, def);
    }

    public static void putString(String key, String value) {
        Sdk.putString(key, value);
    }

    public static void setString(String key, String value) {
        Sdk.putString(key, value);
    }

    public static boolean getBoolean(String key, boolean def) {
        return Sdk.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        Sdk.putBoolean(key, value);
    }
}
