/*
 * Turns a throwable and an ErrorMapper into an EnrichedError whose ordered map carries the
 * caller's context, the message, the flow name and a TAG picked by exception type. It also pushes
 * key/value pairs to Crashlytics as custom keys, and every push first checks
 * FirebaseApp.getInstance() and returns quietly when Firebase is not initialized. The cart,
 * session and favorites helpers replace missing values with the string NULL and then funnel
 * through logContextPairs.
 */
package app.netstate

import app.auth3.NetworkException
import app.camera.task.DispatchTask
import app.core.ErrorMapper
import app.dispatch8.TaggedDispatcher
import app.errors2.NetworkFailureException
import app.errors2.SourceException
import app.ui.deals.CrashReporting
import app.wrapper.DelegatingCallbacks
import graphql.SuspendableException
import http.HttpException
import logging.AppLogs
import platform.FirebaseApp
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

internal class ContextEnricher(val coreLogger: CoreLogger) {

    fun buildContext(
        e: Throwable?,
        classification: ErrorMapper,
        appFlow: AppFlow,
        mergedContext: Map<String, String>
    ): EnrichedError {
        // wrapError gets the original throwable, or null when the call comes from
        // logClassification, which passes no exception.
        val throwable = if (e == null) {
            classification.wrapError(null)
        } else {
            classification.wrapError(e)
        }
        // LinkedHashMap keeps insertion order, so the caller's context comes first, then MESSAGE,
        // APP_FLOW, TAG and HTTP_CODE. Values are nullable because MESSAGE is null when e or its
        // message is null.
        val map = LinkedHashMap<String, String?>(mergedContext)
        map += Pair("MESSAGE", e?.message)
        map += Pair("APP_FLOW", appFlow.name)
        if (e != null) {
            // The first matching branch wins, and an exception matching none gets no TAG at all.
            // For example, a SourceException with statusCode 404 adds TAG=APOLLO_HTTP_ERROR and
            // HTTP_CODE=404.
            when {
                e is UnknownHostException || e is SocketTimeoutException || e is CancellationException -> {
                    map["TAG"] = "NETWORK_ERROR"
                }
                e is NetworkFailureException -> {
                    map["TAG"] = "APOLLO_NETWORK_ERROR"
                }
                e is SourceException -> {
                    map["TAG"] = "APOLLO_HTTP_ERROR"
                    map["HTTP_CODE"] = e.statusCode.toString()
                }
                e is HttpException -> {
                    map["TAG"] = "HTTP_ERROR"
                    map["HTTP_CODE"] = e.code.toString()
                }
                e is SuspendableException -> {
                    map["TAG"] = "GRAPHQL_RESPONSE_ERROR"
                }
                e is NetworkException -> {
                    map["TAG"] = "DQ_RESPONSE_EXCEPTION"
                }
            }
        }
        return EnrichedError(throwable, map)
    }

    fun logCartContext(
        cartId: String?,
        restaurantId: String?,
        storeNo: String?,
        locationId: String?
    ) {
        logContextPairs(
            "CART_ID" to (cartId ?: "NULL"),
            "RESTAURANT_ID" to (restaurantId ?: "NULL"),
            "STORE_NO" to (storeNo ?: "NULL"),
            "LOCATION_ID" to (locationId ?: "NULL")
        )
    }

    fun logContextPairs(vararg pairs: Pair<String, String>) {
        try {
            // getInstance throws IllegalStateException when the default Firebase app is not
            // initialized, and then nothing is sent or logged.
            FirebaseApp.getInstance()
        } catch (_: IllegalStateException) {
            return
        }
        try {
            val crashlytics = CrashReporting.getCrashlytics()
            val dispatcher = TaggedDispatcher(6, 0)
            // Pairs are written in order, so a repeated key keeps the value of its last pair.
            for (pair in pairs) {
                ((dispatcher.target as DelegatingCallbacks).delegate as HashMap<String, String>)[pair.first] =
                    pair.second
            }
            val customKeys = (dispatcher.target as DelegatingCallbacks).delegate as HashMap<String, String>
            val core = crashlytics.core
            // An empty vararg submits no task.
            if (customKeys.isNotEmpty()) {
                core.workers.common.submit(DispatchTask(11, core, customKeys))
            }
        } catch (_: Throwable) {
            AppLogs.warn()
        }
    }

    fun logSessionContext(sessionId: String) {
        // logContextPairs runs its own Firebase check, so the check below separately guards the
        // session submit, which is not wrapped in a try.
        logContextPairs("SESSION_ID" to sessionId)
        try {
            FirebaseApp.getInstance()
        } catch (_: IllegalStateException) {
            return
        }
        val core = CrashReporting.getCrashlytics().core
        core.workers.common.submit(DispatchTask(10, core, sessionId))
    }

    fun logFavoritesContext(
        favLocations: String?,
        favStoreLocations: String?,
        isComplete: String?
    ) {
        // Each null argument is sent as the literal string NULL rather than being dropped.
        logContextPairs(
            "FAVORITE_LOCATIONS" to (favLocations ?: "NULL"),
            "FAVORITE_STORE_NUMBERS" to (favStoreLocations ?: "NULL"),
            "IS_ACCOUNT_COMPLETE" to (isComplete ?: "NULL")
        )
    }
}
