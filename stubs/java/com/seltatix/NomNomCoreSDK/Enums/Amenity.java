// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Enums;

/** A store feature; key is the name the ordering API uses. */
public enum Amenity {
    Breakfast("breakfast"),
    DriveThru("drivethru"),
    Food("food"),
    MobileDeals("mobiledeals"),
    MobileOrderingRewards("mobileorderingrewards"),
    OutdoorSeating("outdoorseating"),
    Treat("treat"),
    Wifi("wifi");

    public final String key;

    Amenity(String key) {
        this.key = key;
    }

    public static Amenity fromKey(String key) {
        for (Amenity a : values()) {
            if (a.key.equalsIgnoreCase(key)) {
                return a;
            }
        }
        return null;
    }
}
