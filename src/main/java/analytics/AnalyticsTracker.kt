package analytics

/** The numbered screen trackers under the package some screens import (numbers 10 to 29 are one class). */
typealias AnalyticsTracker = app.camera.work.AnalyticsTracker
