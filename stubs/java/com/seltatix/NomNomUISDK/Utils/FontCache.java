// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;


/** Fonts under another name. */
public class FontCache extends FontUtils {
    private static final FontCache INSTANCE = new FontCache();

    protected FontCache() {
    }

    public static FontCache getInstance() {
        return INSTANCE;
    }
}
