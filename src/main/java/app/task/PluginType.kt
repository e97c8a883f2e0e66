package app.task

/** Where a plugin runs in the analytics client's timeline (Before, Enrichment, Destination, After, Utility). */
typealias PluginType = com.segment.analytics.kotlin.core.platform.Plugin.Type
