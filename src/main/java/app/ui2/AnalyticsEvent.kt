package app.ui2

import android.os.Bundle

/**
 * A Firebase event: a name and a bundle of parameters. The events override the name and the
 * parameters under one of the names they were written with (name / eventName / eventName(),
 * params / toBundle() / params()); each of these falls through to the next, so the one an event
 * overrides answers for all.
 */
abstract class AnalyticsEvent {

    open val name: String
        get() = eventName

    open val eventName: String
        get() = eventName()

    open fun eventName(): String = throw UnsupportedOperationException("${javaClass.name} has no event name")

    open val params: Bundle
        get() = toBundle()

    open fun toBundle(): Bundle = params()

    open fun params(): Bundle = throw UnsupportedOperationException("${javaClass.name} has no parameters")

    /** The parameters, built once: the analytics tracker trims and converts values in place. */
    val bundle: Bundle by lazy { params }
}
