/*
 * Deeplink event wrapping an Intent; the internal constructor limits creation to this module.
 */
package app.deeplink

import android.content.Intent
import app.ui.deals.DeeplinkEvent

data class UrlDeeplink internal constructor(
    val intent: Intent
) : DeeplinkEvent() {

    override fun toString() = "URL(intent=$intent)"
}
