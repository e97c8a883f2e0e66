// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.formatting;


/** Formats amounts. */
public class NumberFormatter extends com.seltatix.NomNomCoreSDK.helpers.DateFormatter {
    protected NumberFormatter() {
    }
}
