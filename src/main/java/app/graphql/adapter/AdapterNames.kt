package app.graphql.adapter

/** The adapter of AddCartItems (__typename and the cart fragment) under the name its callers use. */
typealias CodeCardContent = TypenamedAccountAdapter
