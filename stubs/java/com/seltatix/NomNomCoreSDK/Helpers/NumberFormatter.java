// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Helpers;


/** Formats amounts. */
public class NumberFormatter extends com.seltatix.NomNomCoreSDK.helpers.DateFormatter {
    protected NumberFormatter() {
    }
}
