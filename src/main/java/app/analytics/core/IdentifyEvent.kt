package app.analytics.core

import app.analytics3.UserTraitsEvent

/** An identify event (user id and JSON traits), the analytics bridge's UserTraitsEvent. */
typealias IdentifyEvent = UserTraitsEvent
