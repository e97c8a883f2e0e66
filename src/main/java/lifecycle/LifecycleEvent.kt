package lifecycle

/** A lifecycle event (ON_CREATE ... ON_DESTROY). */
typealias LifecycleEvent = androidx.lifecycle.Lifecycle.Event
