package redeem

/**
 * The deal-redeeming source the graph hands to the redeem-in-store screen's view model
 * (RedeemDealViewModel keeps it as `applyDeal`). The view model reads nothing from it: the code
 * and its countdown come from the deal timer.
 */
class RedeemDealSource
