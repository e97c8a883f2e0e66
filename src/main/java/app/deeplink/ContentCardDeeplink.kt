/*
 * Deeplink event holding a content card's route string, printed as ContentCard(route=...).
 */
package app.deeplink

import app.ui.deals.DeeplinkEvent

data class ContentCardDeeplink(
    val route: String
) : DeeplinkEvent() {

    override fun toString() = "ContentCard(route=$route)"
}
