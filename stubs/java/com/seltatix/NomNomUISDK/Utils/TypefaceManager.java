// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;


/** Fonts under another name. */
public class TypefaceManager extends FontUtils {
    private static final TypefaceManager INSTANCE = new TypefaceManager();

    protected TypefaceManager() {
    }

    public static TypefaceManager getInstance() {
        return INSTANCE;
    }
}
