package app.geofence2

import app.netstate.NetworkInfoCollector
import io.radar.sdk.Radar

/**
 * Adds the name of the Radar [status] to a [NetworkInfoCollector] under "radar_status".
 */
class StatusErrorHandler(val status: Radar.RadarStatus, val kind: Int) : (NetworkInfoCollector) -> Unit {
    /**
     * Adds status.name under "radar_status" for every value of kind.
     */
    override fun invoke(collector: NetworkInfoCollector) {
        when(kind) {
            0 -> {
                collector.putTruncated(status.name, "radar_status");
            }
            else -> {
                collector.putTruncated(status.name, "radar_status");
            }
        }
    }
}
