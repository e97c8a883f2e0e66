package cg

/** The account repository under the name this package's callers import. */
typealias UserRepository = account.UserRepository
