// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.utils;


/** Display names of order types. */
public class Formatter {
    public static String formatDeliveryMode(String value) {
        return com.seltatix.NomNomCoreSDK.Enums.DeliveryMode.fromValue(value).label;
    }
}
