package repositories

/** The loyalty rewards repository under the name this package's callers import. */
typealias RedeemablesRepository = app.account.LoyaltyRewardsRepository
