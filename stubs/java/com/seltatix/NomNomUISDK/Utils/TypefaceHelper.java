// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;


/** Fonts under another name. */
public class TypefaceHelper extends FontUtils {
    private static final TypefaceHelper INSTANCE = new TypefaceHelper();

    protected TypefaceHelper() {
    }

    public static TypefaceHelper getInstance() {
        return INSTANCE;
    }
}
