package app.repository

/** The account repository under the name the reward detail screen imports. */
typealias UserRepository = account.UserRepository
