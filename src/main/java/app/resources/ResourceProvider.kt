package app.resources

/** The reward detail screen's tracker under the name it imports (the graph hands it an analytics.AnalyticsTracker). */
typealias ResourceProvider = analytics.AnalyticsTracker
