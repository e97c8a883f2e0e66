package analytics

/**
 * The app's analytics dispatcher under the name the deals tracker imports: track(event) hands an
 * event on to Firebase and Segment by its kinds.
 */
typealias DqFirebaseAnalytics = app.analytics3.AnalyticsBridge
