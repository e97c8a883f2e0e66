package deal.redeem

/** The redeem-deal source under the name the redeem screen's view model takes it (the graph passes it). */
typealias ApplyDeal = redeem.RedeemDealSource
