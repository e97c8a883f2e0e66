package app.tasks2

/** The Segment analytics client (identify, track, screen; its storage holds the anonymous id). */
typealias AnalyticsClient = com.segment.analytics.kotlin.core.Analytics
