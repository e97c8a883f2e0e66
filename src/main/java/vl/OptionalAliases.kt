package vl

/** vl is app.ui.deals: Apollo's Optional.Companion (b = present). */
typealias z7_2 = app.ui.deals.z7_2
