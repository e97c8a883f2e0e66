package app.geofence

import d10.b_2

data class CountryRegion(val countryCode: String?, val regionCode: String?) {
    /**
     * Both codes may be null; c becomes countryCode and d becomes regionCode.
     */
    constructor(radarAddress: b_2) : this(radarAddress.c, radarAddress.d)
}
