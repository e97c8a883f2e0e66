package app.ui2

/** The navigation helper under the name the merged coroutine bodies (ReceiptCoroutine) call it by. */
typealias NavControllerActions = NavigationHelper
