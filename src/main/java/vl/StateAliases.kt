package vl

/** vl is app.ui.deals: its flow-to-state collector. */
typealias m9_2 = app.ui.deals.m9_2
