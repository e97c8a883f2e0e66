/*
 * Routes app analytics to Braze, Firebase Analytics and the Segment client, with two untyped
 * fields whose contents depend on which constructor built the instance. Each method casts those
 * fields to the type it needs, so a method works only on an instance built by the matching
 * constructor. Braze calls need the Braze constructor, Bundle events need the Firebase
 * constructor, and Segment identify or track calls need an AnalyticsPropertiesEnricher in the
 * first field. Each outgoing SDK call sits in a try block, and any error it throws is reported
 * through Insights with an event tag instead of reaching the caller.
 */
package app.analytics3

import app.netstate.Insights
import app.account.LocaleProvider
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.serialization.json.JsonPrimitive

// What the two fields hold depends on the constructor that was used
class AnalyticsBridge {
    /**
     * Holds the AnalyticsPropertiesEnricher for the first and Firebase constructors, and the Braze
     * instance for the Braze constructor.
     */
    val primary: Any
    /**
     * Holds another AnalyticsBridge for the first constructor, the LocaleProvider for the Braze
     * constructor, and the FirebaseAnalytics instance for the Firebase constructor.
     */
    val secondary: Any

    /**
     * The passed bridge must have been built with the Braze constructor, because aliasAnonymousId
     * reads its primary as Braze.
     */
    constructor(segmentAnalytics: AnalyticsPropertiesEnricher, bridge: AnalyticsBridge) {
        primary = segmentAnalytics
        secondary = bridge
    }

    /**
     * Needs the Braze constructor. The cast runs before the try block, so only errors from the
     * Braze calls themselves are caught. The flush right after changeUser pushes the user switch
     * out without waiting for the next scheduled upload.
     */
    fun setBrazeExternalId(externalId: String) {
        val braze = primary as Braze
        try {
            Insights.reportVerbose("Sending external ID to Braze: $externalId")
            braze.changeUser(externalId)
            braze.requestImmediateDataFlush()
        } catch (t: Throwable) {
            Insights.reportThrowable(t, BrazeChangeUserEvent.BRAZE_CHANGE_USER)
        }
    }

    /**
     * Links the Segment anonymous ID to the current Braze user under the alias label
     * "anonymousId". It needs the first constructor, with a Braze-built bridge as secondary. If
     * currentUser is null, no alias is added and nothing is reported.
     */
    fun aliasAnonymousId() {
        val bridge = secondary as AnalyticsBridge
        val anonymousId = (primary as AnalyticsPropertiesEnricher).analyticsClient.anonymousId()
        try {
            (bridge.primary as Braze).currentUser?.addAlias(anonymousId, "anonymousId")
        } catch (t: Throwable) {
            Insights.reportThrowable(t, BrazeAddAliasEvent.BRAZE_ADD_ALIAS)
        }
    }

    /**
     * Adds Platform = Android to the caller's own properties object before logging. A cast that
     * fails because of the wrong constructor happens inside the try, so it is reported rather than
     * thrown.
     */
    fun logBrazeEvent(eventName: String, properties: BrazeProperties) {
        try {
            properties.addProperty("Platform", "Android")
            (primary as Braze).logCustomEvent(eventName, properties)
            Insights.reportVerbose("Logged Braze Analytic event: $eventName with properties: ${properties.forJsonPut()}")
        } catch (t: Throwable) {
            Insights.reportThrowable(t, BrazeLogCustomEventEvent.BRAZE_LOG_CUSTOM_EVENT)
        }
    }

    /**
     * The two type checks are independent, so an event that is both a BundledEvent and an
     * AnalyticsEvent2 goes to Firebase and then to Segment. An event of neither type is dropped
     * without a report.
     */
    fun dispatchEvent(event: AnalyticsEvent) {
        if (event is BundledEvent) {
            try {
                val bundle = event.getExtras()
                for (key in event.getExtras().keySet()) {
                    val value = event.getExtras().get(key)

                    // Only Strings and Booleans are rewritten, and other values pass through
                    // unchanged. Example: a 150-character string is logged in full once and stored
                    // as its first 100 characters, and true is stored as the string "true".
                    when (value) {
                        is String -> {
                            if (value.length > 100) {
                                Insights.reportMessage("Event: ${event.getName()}, Param: $key has a value that is too long and will be trimmed: $value")
                                bundle.putString(key, value.take(100))
                            }
                        }

                        is Boolean -> {
                            val booleanAsString = if (value) "true" else "false"
                            bundle.putString(key, booleanAsString)
                        }
                    }
                }
                Insights.reportMessage("Logging Analytic Event for: ${event.getName()}\n$bundle")
                (secondary as FirebaseAnalytics).logEvent(event.getName(), bundle)
            } catch (t: Throwable) {
                Insights.reportThrowable(t, HandleFirebaseEventAction.INSTANCE)
            }
        }
        if (event is AnalyticsEvent2) {
            val e = event
            val segmentAnalytics = primary as AnalyticsPropertiesEnricher

            // UserTraitsEvent is checked first, so an event of both kinds is only identified,
            // never tracked.
            if (e is UserTraitsEvent) {
                val userId: String? = e.getUserId()
                // Adding a pair to a map replaces any existing key of that name, so these two
                // values override a bff_session_id or precise_location_enabled supplied by the
                // event.
                var traits = e.getProperties() + ("bff_session_id" to JsonPrimitive(segmentAnalytics.sessionIdProvider.getSessionId()))

                traits = traits + ("precise_location_enabled" to JsonPrimitive(segmentAnalytics.userLocationService.hasFineLocationPermission()))
                try {
                    // With a null user ID, identify is called with the traits alone.
                    if (userId != null) {
                        segmentAnalytics.analyticsClient.identify(userId, traits)
                        Insights.reportVerbose("Identified Segment user: ${e.getUserId()} with traits: $traits")
                    } else {
                        segmentAnalytics.analyticsClient.identify(traits)
                        Insights.reportVerbose("Identified Segment traits: $traits")
                    }
                } catch (t: Throwable) {
                    Insights.reportThrowable(t, SegmentIdentifyEvent.SEGMENT_IDENTIFY)
                }

            } else if (e is ContextEvent) {
                try {
                    // The enricher expands the event context into the full property set, and the
                    // device ID goes in as the first argument of track. The log line shows the raw
                    // context, not the built properties.
                    val analytics = segmentAnalytics.buildProperties(e.getContext())
                    segmentAnalytics.analyticsClient.track(e.getDeviceId(), analytics)
                    Insights.reportVerbose("Tracked Segment event: ${e.getDeviceId()} with properties: ${e.getContext()}")
                } catch (t: Throwable) {
                    Insights.reportThrowable(t, SegmentTrackEvent.SEGMENT_TRACK)
                }
            }
        }
    }

    /** dispatchEvent under the name the event trackers use. */
    fun track(event: AnalyticsEvent) = dispatchEvent(event)

    /** dispatchEvent under the name the reorder flow uses. */
    fun logEvent(event: AnalyticsEvent) = dispatchEvent(event)

    /** logBrazeEvent under the name the reorder flow uses (needs the Braze constructor). */
    fun logCustomEvent(eventName: String, properties: BrazeProperties) = logBrazeEvent(eventName, properties)

    /** logBrazeEvent under the name the location detail's link callback uses (LambdaAdapter kind 16). */
    fun logEvent(eventName: String, properties: BrazeProperties) = logBrazeEvent(eventName, properties)

    /**
     * Braze constructor, which setBrazeExternalId and logBrazeEvent require.
     */
    constructor(braze: Braze, localeProvider: LocaleProvider) {
        primary = braze
        secondary = localeProvider
    }

    /**
     * Firebase constructor, which serves both paths of dispatchEvent: Bundle events through
     * FirebaseAnalytics and Segment events through the enricher.
     */
    constructor(firebaseAnalytics: FirebaseAnalytics, segmentAnalytics: AnalyticsPropertiesEnricher) {
        secondary = firebaseAnalytics
        primary = segmentAnalytics
    }
}
