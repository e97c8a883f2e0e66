package app.util2

import app.analytics.SessionDataLoader
import app.attributes.AttributeWriter
import app.compose2.CatalogRefresher
import app.compose2.ContentRefresher
import app.compose2.LocaleOrigin
import app.compose2.LocaleSettings
import app.compose2.ProfileRefresher
import app.netstate.AppFlow
import app.netstate.Insights
import app.netstate.LogAttributes
import app.session.CachingSessionSource
import app.session.Session
import app.session.SessionCallbacks
import app.session.SessionCoroutine
import app.session.SessionListener
import app.session.SessionLogger
import app.session.SessionOptions
import app.session.SessionSource
import app.sessiondata.SessionConfig
import app.sessiondata.SessionData
import app.sessionio.SessionReader
import app.sessionio.SessionWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// The kinds of the merged OrderPlacementHandler that nothing calls, moved out verbatim (the session
// loading and the companion's store-locale steps); this file stays out of the build (README).
class OrderPlacementHandlerUnusedKinds(private val handler: OrderPlacementHandler) {
    suspend fun loadSession(
        id: String,
        count: Int,
        millis: Long,
        callbacks: SessionCallbacks,
        options: SessionOptions,
    ): Any? {
        val source = (handler.carrierName as SessionSource) as CachingSessionSource
        val cache = source.cache
        // Cached session data is reused; otherwise it is loaded on the source's dispatcher.
        val cached = synchronized(cache) {
            source.cache.get(id) as SessionData?
        }
        val data = (cached ?: withContext(
            source.dispatchers.io,
            SessionDataLoader(source, id, null, 18) as suspend CoroutineScope.() -> Any?,
        )) as SessionData
        val session = Session(
            id,
            data,
            count,
            millis,
            handler.osVersion as SessionReader,
            handler.platform as SessionListener,
            callbacks,
            handler.locale as SessionLogger,
            handler.manufacturer as SessionWriter,
            options,
            (handler.brand as SessionConfig).primary,
            (handler.brand as SessionConfig).secondary,
        )
        // coroutineScope returns only after the session coroutine and its children complete.
        return coroutineScope(
            SessionCoroutine(this, id, session, null) as suspend CoroutineScope.() -> Any?,
        )
    }

    companion object {
        @JvmStatic
        suspend fun setCurrentStoreBasedUserLocale(
            handler: OrderPlacementHandler,
            languageCode: String,
            countryCode: String,
            origin: LocaleOrigin,
        ) {
            (handler.locale as LocaleSettings).update(languageCode, countryCode, origin)
            (handler.osVersion as ContentRefresher).refresh()
            (handler.brand as CatalogRefresher).refresh()
            (handler.manufacturer as ProfileRefresher).refresh()
            // The completion log runs only after the update and all three refreshes return; a
            // throw from any of them skips it.
            val function = AttributeWriter(languageCode, countryCode, origin, 6)
            val flow = AppFlow.Initialization
            val attributes = LogAttributes()
            function.invoke(attributes)
            val map = attributes.build().toMap()
            Insights.logger().log("SetCurrentStoreBasedUserLocale - Completed", flow, map)
        }

        @JvmStatic
        fun logInitializationEvent(handler: OrderPlacementHandler, message: String) {
            val flow = AppFlow.Initialization
            val attributes = LogAttributes()
            // No attributes are added, so the event carries only the message and flow.
            val map = attributes.build().toMap()
            Insights.logger().log(message, flow, map)
        }
    }
}
