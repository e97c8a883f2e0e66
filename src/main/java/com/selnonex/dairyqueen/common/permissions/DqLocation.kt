package com.selnonex.dairyqueen.common.permissions

import android.location.Location
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DqLocation(
    val lat: Double,
    val lng: Double,
) {
    /**
     * Only latitude and longitude are kept. Altitude, accuracy and the other Location fields are
     * dropped.
     */
    constructor(location: Location) : this(
        lat = location.latitude,
        lng = location.longitude
    )

    /** The location as the sign-in call's query text: "latitude,longitude". */
    fun toQuery(): String = "$lat,$lng"
}
