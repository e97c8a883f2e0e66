package app.repository

/** The loyalty rewards repository under the name the reward detail screen imports. */
typealias RedeemablesRepositoryAlias = app.account.LoyaltyRewardsRepository
