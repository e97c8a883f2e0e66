// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;


/** Text on views under another name. */
public class AccessibilityUtils extends TextViewUtils {
    protected AccessibilityUtils() {
    }
}
