/*
 * Draws one of two checkout confirmation bodies inside an animated-visibility block, chosen once
 * by switchingId.
 */
package app.checkout2

import androidx.compose.animation.AnimatedVisibilityScope
import h3.s_2

class AnimatedVisibilityContent2(val state: CheckoutConfirmationContent, val switchingId: Int) :
    Function3<AnimatedVisibilityScope, s_2, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: s_2, changed: Int) {
        // 0 passes the heading, subheading, details and both content slots to ExpandedDetails; any
        // other value, negative ones too, shows only the notice.
        when (switchingId) {
            0 -> {
                ExpandedDetails(
                    state.heading,
                    state.subheading,
                    state.details,
                    state.primaryContent,
                    state.secondaryContent,
                    composer,
                    0
                )
            }
            else -> {
                NoticeContent(state.notice, composer, 0)
            }
        }
    }
}
