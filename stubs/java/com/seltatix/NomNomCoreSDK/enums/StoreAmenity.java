// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.enums;

import com.seltatix.NomNomCoreSDK.Enums.Amenity;

/** The store features under another name: each is the Amenity of the same name. */
public final class StoreAmenity {
    public static final Amenity Breakfast = Amenity.Breakfast;
    public static final Amenity DriveThru = Amenity.DriveThru;
    public static final Amenity Food = Amenity.Food;
    public static final Amenity MobileDeals = Amenity.MobileDeals;
    public static final Amenity MobileOrderingRewards = Amenity.MobileOrderingRewards;
    public static final Amenity OutdoorSeating = Amenity.OutdoorSeating;
    public static final Amenity Treat = Amenity.Treat;
    public static final Amenity Wifi = Amenity.Wifi;

    private StoreAmenity() {
    }

    public static Amenity fromKey(String key) {
        return Amenity.fromKey(key);
    }
}
