package app.task

/** The analytics client's event plugin (track, identify, screen, group, alias hooks) under the name the plugins use. */
typealias EnrichmentPlugin = com.segment.analytics.kotlin.core.platform.EventPlugin
