package app.logging

import app.core.ErrorMapper
import app.netstate.AppFlow
import timber.log.Timber

/**
 * Writes tagged lines to the local log. Insights hands out the one instance.
 */
class Logger2 {

    /** A message of a flow, with its context pairs after it; an empty context adds nothing. */
    fun log(message: String, flow: AppFlow, context: Map<String, String>) {
        val suffix = if (context.isNotEmpty()) "\nContext: $context" else ""
        Timber.tag(flow.tag).i("%s", message + suffix)
    }

    /** A classified event of an area (its name, then its context pairs), tagged with the area. */
    fun log(classification: ErrorMapper, category: LogCategory, context: Map<String, String>) {
        val suffix = if (context.isNotEmpty()) "\nContext: $context" else ""
        Timber.tag(category.name).i("%s", classification.getErrorSubpackage() + suffix)
    }

    fun error(tag: String, e: Throwable?) {
        Timber.tag(tag).e(e)
    }

    fun verbose(tag: String, message: String) {
        Timber.tag(tag).v("%s", message)
    }
}
