package app.time

/** The source of the current time that the time repository's ticker reads: the app's clock. */
typealias TimeProvider = app.common2.CaseDispatcher
