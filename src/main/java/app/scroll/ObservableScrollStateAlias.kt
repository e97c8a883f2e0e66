package app.scroll

/**
 * The dashboard's pager state under the name the dashboard code uses (WithStore, TabSelectionHandler,
 * renderDispatch). The shrunk ObservableScrollState.java was Compose foundation's DefaultPagerState (current page,
 * offset fraction and a page-count lambda, saved as a list), which rememberPagerState builds; callers hold it as
 * the library's PagerState.
 */
typealias ObservableScrollState = androidx.compose.foundation.pager.PagerState
