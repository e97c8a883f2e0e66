/*
 * Enrichment plugin for the Segment pipeline that attaches the current user traits to each track
 * event. It returns group, screen, alias and identify payloads unchanged and does nothing on
 * flush.
 */
package app.analytics3

import com.segment.analytics.kotlin.core.AliasEvent
import com.segment.analytics.kotlin.core.GroupEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import app.task.EnrichmentPlugin
import app.task.PluginType
import app.tasks2.AnalyticsClient
import app.json2.addAll
import app.netstate.Insights
import app.inject.ContextTraitsObjectProvider
import kotlinx.serialization.json.buildJsonObject

class ContextTraitsPlugin(private val buildContextTraitsObject: ContextTraitsObjectProvider) : EnrichmentPlugin {
    override val type: PluginType
        get() = PluginType.Enrichment

    override lateinit var analytics: AnalyticsClient

    override fun group(payload: GroupEvent): GroupEvent? {
        return payload
    }

    override fun screen(payload: ScreenEvent): ScreenEvent? {
        return payload
    }

    override fun flush() {
    }

    override fun track(payload: TrackEvent): TrackEvent? {
        try {
            // The provider's value is cast to UserTraitsBuilder, so a provider that yields
            // anything else throws here and lands in the catch.
            val ctx = (buildContextTraitsObject.get() as UserTraitsBuilder).buildTraits()
            Insights.reportVerbose("ContextTraits Plugin added to track event " + payload.event + ", traits: " + ctx)
            // Existing properties are copied first and traits is put last, so a property already
            // named traits is replaced by the built object.
            payload.properties = buildJsonObject {
                addAll(payload.properties)
                put("traits", ctx)
            }
            return payload
        } catch (t: Throwable) {
            // On failure the payload is returned without the traits key, so the event still
            // continues down the pipeline.
            Insights.reportThrowable(t, ContextTrackErrorEvent.INSTANCE)
            return payload
        }
    }

    override fun alias(payload: AliasEvent): AliasEvent? {
        return payload
    }

    override fun identify(payload: IdentifyEvent): IdentifyEvent? {
        return payload
    }
}
