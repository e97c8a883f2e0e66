package app.lifecycle

/** An observer of the app's live data, which holds values of any type (androidx). */
typealias Observer = androidx.lifecycle.Observer<Any?>
