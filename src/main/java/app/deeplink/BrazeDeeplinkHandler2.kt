/*
 * Sends Braze link opens to the app's deeplink manager before Braze runs the action itself. Both
 * factory methods build plain UriActions, and the string form parses to a Uri first. In gotoUri,
 * the manager gets a BrazeDeeplink event before the action executes.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.braze.IBrazeDeeplinkHandler
import com.braze.enums.Channel
import com.braze.ui.actions.UriAction
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler

class BrazeDeeplinkHandler2(
    private val manager: DeepLinkHandler
) : IBrazeDeeplinkHandler {

    override fun createUriActionFromUri(
        uri: Uri,
        bundle: Bundle?,
        openInWebView: Boolean,
        channel: Channel
    ): UriAction {
        return UriAction(uri, bundle, openInWebView, channel)
    }

    override fun createUriActionFromUrlString(
        url: String,
        bundle: Bundle?,
        openInWebView: Boolean,
        channel: Channel
    ): UriAction {
        return createUriActionFromUri(Uri.parse(url), bundle, openInWebView, channel)
    }

    override fun getIntentFlags(
        intentFlagPurpose: IBrazeDeeplinkHandler.IntentFlagPurpose
    ): Int {

        // The same flags are returned for every purpose, because the argument is not read.
        return 268451840
    }

    override fun gotoUri(context: Context, uriAction: UriAction) {
        // Missing extras become an empty Bundle, because BrazeDeeplink requires a non-null bundle.
        val bundle = uriAction.extras ?: Bundle()
        manager.handle(BrazeDeeplink(uriAction.uri, bundle))
        uriAction.execute(context)
    }
}
