package cg

/** The cart repository under the name this package's callers import. */
typealias CartRepository = app.account.CartRepository
