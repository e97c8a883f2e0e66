package vl

/** vl is app.ui.deals: its Compose resource holders. */
typealias u8_2 = app.ui.deals.u8_2
typealias t8_2 = app.ui.deals.t8_2
