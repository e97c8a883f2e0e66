package app.deal.state

/**
 * The deal section of a screen, when there is a deal to show.
 */
sealed class DealSection
