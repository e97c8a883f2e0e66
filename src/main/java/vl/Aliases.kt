package vl

/** vl is app.ui.deals. */
typealias x7_2 = app.ui.deals.x7_2
