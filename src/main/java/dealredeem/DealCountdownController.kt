package dealredeem

/** The redeemed deal's code countdown (deal.redeem.DealTimerController) under the name the deal detail imports. */
typealias DealCountdownController = deal.redeem.DealTimerController
