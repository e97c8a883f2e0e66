package app.location

import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import io.radar.sdk.Radar
import io.radar.sdk.model.RadarAddress
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The location SDK's callbacks under one class. Built with no argument it is the handle the location
 * service is given; built with a continuation it answers an IP geocode ([p_2.m]) by resuming the
 * continuation with the app country of the address found (null when the country is neither of the
 * app's countries), or with an error when the lookup fails.
 */
class LocationCallbacks : Radar.RadarIpGeocodeCallback {
    private val continuation: CancellableContinuation<DqAppCountry?>?

    constructor() {
        continuation = null
    }

    constructor(continuation: CancellableContinuation<DqAppCountry?>) {
        this.continuation = continuation
    }

    override fun onComplete(status: Radar.RadarStatus, address: RadarAddress?, proxy: Boolean, error: Throwable?) {
        onComplete(status, address, proxy)
    }

    override fun onComplete(status: Radar.RadarStatus, address: RadarAddress?, proxy: Boolean) {
        val continuation = continuation ?: return
        if (!continuation.isActive) return
        if (status == Radar.RadarStatus.SUCCESS) {
            val countryCode = address?.countryCode
            continuation.resume(DqAppCountry.entries.firstOrNull { it.countryCode.equals(countryCode, ignoreCase = true) })
        } else {
            continuation.resumeWithException(IllegalStateException("IP geocode failed: ${status.name}"))
        }
    }
}
