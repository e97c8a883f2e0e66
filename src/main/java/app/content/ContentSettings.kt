package app.content

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Where the app's servers are, read from the settings (main.ServerUrls): the ordering API, whose
 * requests carry the session's tokens, and the content server, whose requests don't.
 */
class ContentSettings(
    val orderingUrl: String = main.ServerUrls.ordering,
    val contentUrl: String = main.ServerUrls.content,
) {
    private val orderingHost: HttpUrl = orderingUrl.toHttpUrl()

    /** Whether the request goes to the ordering API (same scheme, host and port). */
    fun isOrderingRequest(url: HttpUrl): Boolean =
        url.host == orderingHost.host && url.port == orderingHost.port && url.scheme == orderingHost.scheme
}
