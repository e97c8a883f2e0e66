// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;


/** Screen measures under another name. */
public class DimensionUtils extends DisplayUtils {
    protected DimensionUtils() {
    }
}
