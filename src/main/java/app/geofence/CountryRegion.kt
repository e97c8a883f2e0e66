/*
 * Holds nullable country and region codes; the Radar constructor maps stateCode to regionCode.
 */
package app.geofence

import io.radar.sdk.model.RadarAddress as b_2

data class CountryRegion(val countryCode: String?, val regionCode: String?) {
    constructor(radarAddress: b_2) : this(radarAddress.countryCode, radarAddress.stateCode)
}
