package app.search

/**
 * Outcome of a restaurant search that may come with a failure.
 */
abstract class SearchResultStatus
