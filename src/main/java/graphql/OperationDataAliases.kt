package graphql

/** The store of GetMenuQuery, which holds only its menu (see app.graphql.MenuQueryData). */
typealias Store = app.graphql.MenuQueryData

/** A store of the delivery search with its distance (see app.graphql.StoreDistance). */
typealias StoreDistance = app.graphql.StoreDistance
