package app.common

/**
 * Outcome of a request shown on screen.
 */
sealed class ResultState
