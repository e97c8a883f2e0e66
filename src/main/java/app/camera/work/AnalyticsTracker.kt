package app.camera.work

import app.analytics3.AnalyticsBridge
import app.analytics3.AnalyticsEvent

/**
 * One tracker class for several screens' trackers. The numbered constructor takes the tracker's
 * number, the analytics bridge that sends events and the factory that builds them (in either order);
 * the one without a number holds an event factory's three sources. What the slots hold depends on
 * the constructor that was used.
 */
class AnalyticsTracker {
    @JvmField val tag: Int
    @JvmField val a: Any?
    @JvmField val b: Any?
    @JvmField val c: Any?

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        a = first
        b = second
        c = null
    }

    constructor(first: Any?, second: Any?, third: Any?) {
        tag = -1
        a = first
        b = second
        c = third
    }

    /** A numbered tracker's first collaborator (the order-again tracker's error sources). */
    val first: Any? get() = a

    /** A numbered tracker's second collaborator (the order-again tracker's analytics bridge). */
    val second: Any? get() = b

    /** The bridge of a numbered tracker, whichever slot holds it. */
    private fun bridge(): AnalyticsBridge = a as? AnalyticsBridge ?: b as AnalyticsBridge

    /** Sends a built event through the bridge (Firebase and Segment, by the event's kinds). */
    fun track(event: AnalyticsEvent) {
        bridge().dispatchEvent(event)
    }
}
