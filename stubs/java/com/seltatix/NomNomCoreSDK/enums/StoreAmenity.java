// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.enums;

/** A store feature; key is the name the ordering API uses. */
public enum StoreAmenity {
    Breakfast("breakfast"),
    DriveThru("drivethru"),
    Food("food"),
    MobileDeals("mobiledeals"),
    MobileOrderingRewards("mobileorderingrewards"),
    OutdoorSeating("outdoorseating"),
    Treat("treat"),
    Wifi("wifi");

    public final String key;

    StoreAmenity(String key) {
        this.key = key;
    }

    public static StoreAmenity fromKey(String key) {
        for (StoreAmenity a : values()) {
            if (a.key.equalsIgnoreCase(key)) {
                return a;
            }
        }
        return null;
    }
}
