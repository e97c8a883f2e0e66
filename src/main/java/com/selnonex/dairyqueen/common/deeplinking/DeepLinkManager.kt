package com.selnonex.dairyqueen.common.deeplinking

import app.ui.deals.DeeplinkEvent

/**
 * Entry point for deep links arriving at the activities: hands each event to the app's
 * [DeepLinkHandler], which keeps the first resolved link until a screen consumes it.
 */
class DeepLinkManager(private val deepLinkHandler: DeepLinkHandler) {

    fun handleDeeplink(event: DeeplinkEvent) {
        deepLinkHandler.handle(event)
    }

    /** The link waiting to be opened, or None. */
    val pendingLink: DeepLink
        get() = deepLinkHandler.pendingLink
}
