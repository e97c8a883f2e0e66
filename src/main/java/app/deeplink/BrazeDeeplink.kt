/*
 * Carries the URI and extras bundle of a Braze deeplink as one event, printed in compact form.
 */
package app.deeplink

import android.net.Uri
import android.os.Bundle
import app.ui.deals.DeeplinkEvent

data class BrazeDeeplink(
    val uri: Uri,
    val bundle: Bundle
) : DeeplinkEvent() {

    override fun toString(): String = "Braze(uri=$uri, bundle=$bundle)"
}
