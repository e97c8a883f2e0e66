package app.compose.lambda

/**
 * The delivery tab's view model under the name DispatchLocationSearchFragment uses: graph slot 25's
 * [DispatchLocationViewModel] (recent addresses and the nearby stores lookup, re-run on each
 * resume through its retry count).
 */
internal typealias DispatchSearchResultsViewModel = DispatchLocationViewModel
