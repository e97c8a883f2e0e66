package app.location

import io.radar.sdk.Radar

/** The location SDK's entry point under its shrunk name (m = the IP geocode). */
object p_2 {
    @JvmStatic
    fun m(callback: Radar.RadarIpGeocodeCallback) {
        Radar.ipGeocode(callback)
    }
}
