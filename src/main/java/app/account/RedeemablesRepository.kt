package app.account

/** The loyalty rewards repository under the name the cart and deal screens import. */
typealias RedeemablesRepository = LoyaltyRewardsRepository
