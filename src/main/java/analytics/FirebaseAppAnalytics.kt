package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * App-level Firebase Analytics settings. isGeoEnabled records whether the user granted location,
 * as a user property on every later event.
 */
class FirebaseAppAnalytics(private val firebaseAnalytics: FirebaseAnalytics) {

    var isGeoEnabled: Boolean = false
        set(value) {
            field = value
            firebaseAnalytics.setUserProperty("geo_enabled", value.toString())
        }
}
