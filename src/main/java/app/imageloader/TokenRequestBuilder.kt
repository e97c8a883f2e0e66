package app.imageloader

import android.content.Context
import coil3.request.ImageRequest
import coil3.request.crossfade

/**
 * The image request the welcome screens fill in: the image's address ([url]) and its fade-in, then [build] makes
 * Coil's request for it (what ComposeComponents.ShowImage loads).
 */
class TokenRequestBuilder(private val context: Context) {
    /** The image's address. */
    var url: Any? = null

    private var crossfadeMillis = 0

    /** The loaded image fades in over [durationMillis] (Coil's crossfade). */
    fun crossfade(durationMillis: Int) {
        crossfadeMillis = durationMillis
    }

    fun build(): ImageRequest = ImageRequest.Builder(context)
        .data(url)
        .crossfade(crossfadeMillis)
        .build()
}
