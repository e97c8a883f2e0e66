package app.location3

import com.google.android.gms.maps.model.LatLng

/** A map position's latitude and longitude under the short names the location code reads. */
internal val LatLng.lat: Double get() = latitude

internal val LatLng.lng: Double get() = longitude
