package tracking

/** The analytics bridge under the name the view models' graph entries read it by. */
typealias AnalyticsContext = app.analytics3.AnalyticsBridge
