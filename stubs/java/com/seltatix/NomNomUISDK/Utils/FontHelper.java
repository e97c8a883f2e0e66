// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;


/** Fonts under another name. */
public class FontHelper extends FontUtils {
    private static final FontHelper INSTANCE = new FontHelper();

    protected FontHelper() {
    }

    public static FontHelper getInstance() {
        return INSTANCE;
    }
}
