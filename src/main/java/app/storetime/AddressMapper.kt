/*
 * Converts an optional Android Address into a SearchLocation marked as a location-enabled search;
 * a null address gives null coordinates, country code, admin area and address text.
 */
package app.storetime

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation

object AddressMapper {
  @JvmStatic
  fun toSearchLocation(address: Address?): SearchLocation {
    var addressText: String? = null
    val latLng: LatLng? = if (address != null) LatLng(address.latitude, address.longitude) else null
    val countryCode: String? = address?.countryCode
    val adminArea: String? = address?.adminArea
    if (address != null) {
        val lines = ArrayList<String>()
        // The range includes maxAddressLineIndex, and the lines are joined with ", ", so "1 Main
        // St" and "Springfield" give "1 Main St, Springfield".
        for (index in 0..address.maxAddressLineIndex) {
            lines.add(address.getAddressLine(index))
        }
        addressText = lines.joinToString()
    }
    return SearchLocation(latLng, countryCode, adminArea, addressText,
    AnalyticsLocationSearchMethod.LocationEnabled, 0)
  }
}
