package app.geofence

import android.content.Context

/** Holds the application context for the location use case. */
class ContextHelper(@JvmField val context: Context)
