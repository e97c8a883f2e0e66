package app.analytics

/** The numbered screen trackers (one class, app.camera.work.AnalyticsTracker) under this package's name. */
typealias AnalyticsTracker = app.camera.work.AnalyticsTracker
