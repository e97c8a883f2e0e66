package graphql

/** The store of GetMenuQuery, which holds only its menu (see app.graphql.MenuQueryData). */
typealias Store = app.graphql.MenuQueryData
