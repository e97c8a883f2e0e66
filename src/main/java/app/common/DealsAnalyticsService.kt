package app.common

/**
 * The start-up outcomes that carry no data (CommonOptionB, CommonOptionC, CommonOptionD) share
 * this base; it is one of the ResultState outcomes the onboarding loader reacts to.
 */
abstract class DealsAnalyticsService : ResultState()
