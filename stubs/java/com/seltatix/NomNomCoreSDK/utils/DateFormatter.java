// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.utils;


/** The same formatter under another package name. */
public class DateFormatter extends com.seltatix.NomNomCoreSDK.helpers.DateFormatter {
    protected DateFormatter() {
    }
}
