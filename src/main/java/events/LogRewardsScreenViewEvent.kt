package events

/**
 * The rewards screen-view logger the guest rewards screen is given: the rewards view tracker
 * (its screen view and the "Rewards Viewed" custom event).
 */
typealias LogRewardsScreenViewEvent = app.analytics.RewardsViewTracker
