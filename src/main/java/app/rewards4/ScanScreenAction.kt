package app.rewards4

/**
 * What the in-store scan screen is for: redeeming a reward or deal, or collecting points.
 */
sealed class ScanScreenAction
