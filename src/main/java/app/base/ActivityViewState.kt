package app.base

/** The activity view state, as qf.ActivityViewState. */
typealias ActivityViewState = qf.ActivityViewState
