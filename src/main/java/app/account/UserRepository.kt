package app.account

/** The account repository under the name its user-facing callers import. */
typealias UserRepository = account.UserRepository
