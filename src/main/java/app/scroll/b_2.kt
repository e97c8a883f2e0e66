package app.scroll

/** Compose foundation's pager state under the name the shrinker gave it (the scan screen's tab pager). */
typealias b_2 = androidx.compose.foundation.pager.PagerState
