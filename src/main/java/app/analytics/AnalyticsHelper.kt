package app.analytics

/** The id generator the MFA view model stamps its messages with (the graph passes a FeatureHelper). */
typealias AnalyticsHelper = app.runtime.FeatureHelper
