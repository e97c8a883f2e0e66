package app.deals2

/** A deal row of the signed-in deals list, under the name the list state names it. */
typealias Deal = DealListItemModel
