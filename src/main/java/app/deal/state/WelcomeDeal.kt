package app.deal.state

/**
 * The welcome deal offered to a new member, when there is one to show.
 */
sealed class WelcomeDeal
