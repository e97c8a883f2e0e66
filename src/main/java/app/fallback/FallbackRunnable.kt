package app.fallback

import app.auth.RadarManualFireHandler

/**
 * Runs at the manual-fire fallback time: the Radar trip is completed, which resets the fallback
 * state and so runs the handler's fallback check once more.
 */
class FallbackRunnable(private val handler: RadarManualFireHandler) : Runnable {
    override fun run() {
        handler.completeRadarTrip()
    }
}
