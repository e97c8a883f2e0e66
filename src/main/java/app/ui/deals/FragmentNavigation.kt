package app.ui.deals

/** The fragment's NavController finder under the name the merged coroutine bodies (ReceiptCoroutine) use. */
typealias FragmentNavigation = NavControllerFinder
