package app.geofence2

import android.content.Context
import io.radar.sdk.Radar

/**
 * Starts the Radar SDK for the app, once per process from the Application. Radar sends its requests
 * to the host kept in its own preferences (file "RadarSDK", key "host"), which it reads on every
 * request; the app writes there the radar server of its settings (main.ServerUrls, server.radar.url)
 * before Radar starts. The publishable key is the setting server.radar.key.
 */
object RadarSetup {

    /** Points Radar at the settings' radar server, then initializes it with the publishable key. */
    @JvmStatic
    fun initialize(context: Context) {
        context.getSharedPreferences("RadarSDK", Context.MODE_PRIVATE).edit()
            .putString("host", main.ServerUrls.radar)
            .apply()
        Radar.initialize(context, System.getProperty("server.radar.key") ?: "prj_live_pk_app")
    }
}
