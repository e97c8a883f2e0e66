// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;


/** Fonts under another name. */
public class FontManager extends FontUtils {
    private static final FontManager INSTANCE = new FontManager();

    protected FontManager() {
    }

    public static FontManager getInstance() {
        return INSTANCE;
    }
}
