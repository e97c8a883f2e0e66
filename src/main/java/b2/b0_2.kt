package b2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.expandVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import h3.ComposeBridge
import w3.q_2

/**
 * AnimatedVisibilityKt under its shrunk name: d = AnimatedVisibility(visible, modifier, enter, exit, label, content),
 * then the composer, the changed flags and the default mask (bit i: argument i absent; the library's defaults).
 * An exit given as an enter transition's wrapper (the shrunk fade names stand for both) fades out.
 */
object b0_2 {
    @JvmStatic
    fun d(
        visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any,
        composer: Any, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            AnimatedVisibility(
                visible = visible,
                modifier = q_2.real(if (defaults and 2 != 0) null else modifier),
                enter = (if (defaults and 4 != 0) null else ComposeBridge.unwrap(enter) as? EnterTransition)
                    ?: (fadeIn() + expandVertically()),
                exit = (if (defaults and 8 != 0) null else ComposeBridge.unwrap(exit) as? ExitTransition)
                    ?: if (defaults and 8 != 0) fadeOut() + shrinkVertically() else fadeOut(),
                label = if (defaults and 16 != 0 || label == null) "AnimatedVisibility" else label,
            ) { slot(content, this) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    @Composable
    private fun slot(block: Any, scope: AnimatedVisibilityScope) = ComposeBridge.invokeItem(block, scope, currentComposer)
}
