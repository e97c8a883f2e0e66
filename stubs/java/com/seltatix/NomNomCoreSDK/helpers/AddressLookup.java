// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.helpers;

import android.location.Address;
import android.location.Geocoder;
import java.util.List;
import java.util.Locale;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Errors.LocationNotFound;
import com.seltatix.NomNomCoreSDK.Models.LocationBounds;

/** Turns an address into a place with the platform geocoder. */
public class AddressLookup {
    public static LocationBounds getBounds(String address) throws LocationNotFound {
        try {
            List<Address> found = new Geocoder(Sdk.context(), Locale.US).getFromLocationName(address, 1);
            if (found != null && !found.isEmpty()) {
                LocationBounds b = new LocationBounds();
                b.latitude = found.get(0).getLatitude();
                b.longitude = found.get(0).getLongitude();
                return b;
            }
        } catch (Exception ignored) {
            // no geocoder result
        }
        throw new LocationNotFound();
    }
}
