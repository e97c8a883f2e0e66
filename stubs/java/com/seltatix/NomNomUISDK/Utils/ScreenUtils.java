// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;


/** Screen measures under another name. */
public class ScreenUtils extends DisplayUtils {
    protected ScreenUtils() {
    }
}
