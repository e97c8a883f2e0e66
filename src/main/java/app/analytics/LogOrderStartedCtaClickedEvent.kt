package app.analytics

import app.analytics3.AnalyticsBridge
import app.tagged.TaggedWrapper

/**
 * What the main activity logs "Order Started CTA Clicked" with: the analytics bridge, and the
 * TaggedWrapper of kind 5 holding the cart's order info (the restaurant the event names).
 */
class LogOrderStartedCtaClickedEvent(
    val analytics: AnalyticsBridge,
    val cartHolder: TaggedWrapper,
)
