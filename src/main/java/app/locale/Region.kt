package app.locale

/** The user's market region under the name the dashboard's promo loader compares it by (see app.geofence.ServiceMode). */
typealias Region = app.geofence.ServiceMode
