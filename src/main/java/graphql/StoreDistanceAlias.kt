package graphql

/** A store of the delivery search with its distance (see app.graphql.StoreDistance). */
typealias StoreDistance = app.graphql.StoreDistance
