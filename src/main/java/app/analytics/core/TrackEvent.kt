package app.analytics.core

import app.analytics3.ContextEvent

/** A tracked event (event name and JSON context), the analytics bridge's ContextEvent. */
typealias TrackEvent = ContextEvent
