// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;


/** Fonts under another name. */
public class ProductViewHolder extends FontUtils {
    private static final ProductViewHolder INSTANCE = new ProductViewHolder();

    protected ProductViewHolder() {
    }

    public static ProductViewHolder getInstance() {
        return INSTANCE;
    }
}
