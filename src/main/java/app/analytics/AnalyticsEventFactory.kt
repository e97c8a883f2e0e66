package app.analytics

/**
 * A detail screen's tracker as the reward detail view model names it: the event factory
 * (createRewardEvent(reward, cart)) and the analytics bridge the event is dispatched to. The deal
 * detail screen takes the same pair as tracking.DealAnalytics.
 */
typealias AnalyticsEventFactory = tracking.DealAnalytics
