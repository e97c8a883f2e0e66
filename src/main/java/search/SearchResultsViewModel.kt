package search

/** The view model the graph builds under this name (view-model slot 20): app.dinein.search.DineInSearchResultsViewModel. */
typealias SearchResultsViewModel = app.dinein.search.DineInSearchResultsViewModel
