package app.referral

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/**
 * Click listener that invokes [onLinkClick] with the stored [url] when the link is tapped.
 */
class LinkClickHandler(private val url: String?, private val onLinkClick: (String?) -> Unit) :
    LinkInteractionListener {
    /**
     * The tapped annotation is ignored. Every click reports the same stored url, which may be
     * null.
     */
    override fun onClick(link: LinkAnnotation) {
        onLinkClick(url)
    }
}
