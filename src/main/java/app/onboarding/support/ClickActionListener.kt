/*
 * Adapts a plain callback into a link listener, so tapping an annotated link runs that callback.
 */
package app.onboarding.support

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class ClickActionListener(
    private val kind: Int,
    private val action: () -> Unit,
) : LinkInteractionListener {
    override fun onClick(event: LinkAnnotation) {
        // Any kind value runs the action, and the click event is not used.
        when (kind) {
            0 -> action()
            1 -> action()
            2 -> action()
            else -> action()
        }
    }
}
