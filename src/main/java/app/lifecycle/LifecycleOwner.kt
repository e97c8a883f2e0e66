package app.lifecycle

/** The owner whose lifecycle bounds an observation (androidx). */
typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
