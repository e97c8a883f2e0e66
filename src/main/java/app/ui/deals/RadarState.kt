package app.ui.deals

/** The in-progress order's pickup state under the name the order and confirmation states read. */
typealias RadarState = app.geofence2.PickupStatus
