// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A geocoded place. */
@Parcel
public class LocationBounds {
    public double latitude = 0;
    public double longitude = 0;

    public LocationBounds() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public android.location.Location getLocation() {
        android.location.Location l = new android.location.Location("geocoder");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        return l;
    }
}
