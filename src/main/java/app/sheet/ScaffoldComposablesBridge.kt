package app.sheet

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import h3.ComposeBridge
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The composables of ScaffoldComposables.kt in their compiled form, as the cart content and the manual receipt
 * entry call them: the changed flags, then the composer the runtime handed over (as any of its names), then the
 * composable's own arguments.
 */
object ScaffoldComposables {
    @Suppress("UNCHECKED_CAST")
    private fun <R> inComposition(composer: Any, block: @Composable () -> R): R {
        var result: Any? = null
        val content: @Composable () -> Unit = { result = block() }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        return result as R
    }

    /** [app.sheet.rememberSheetState]: the sheet shows while [visible]; a swipe away calls [onDismiss]. */
    @JvmStatic
    fun rememberSheetState(
        changed: Int,
        composer: Any,
        onDismiss: Function0<*>,
        visible: Boolean,
    ): BottomSheetScaffoldState = inComposition(composer) { app.sheet.rememberSheetState({ onDismiss() }, visible) }

    /**
     * [app.sheet.BottomSheetScaffold] (modifier, window insets, top bar, floating button, snackbar host, bottom
     * bar, content): an argument whose bit is set in [defaults] is absent and takes its default; the slots are
     * composable lambdas, the content takes the scaffold's inner padding.
     */
    @JvmStatic
    fun AppScaffold(
        modifier: Any?,
        contentWindowInsets: Any?,
        topBar: Any?,
        floatingActionButton: Any?,
        snackbarHost: Any?,
        bottomBar: Any?,
        content: Any?,
        composer: Any,
        changed: Int,
        defaults: Int,
    ) {
        fun slot(value: Any?, bit: Int): @Composable () -> Unit =
            if (defaults and bit != 0 || value == null) ({}) else ({
                @Suppress("UNCHECKED_CAST")
                (ComposeBridge.content(value) as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
            })
        val m = if (defaults and 1 != 0 || modifier == null) Modifier else w3.q_2.real(modifier)
        val insets = if (defaults and 2 != 0 || contentWindowInsets == null) null else contentWindowInsets as WindowInsets
        inComposition<Unit>(composer) {
            BottomSheetScaffold(
                modifier = m,
                contentWindowInsets = insets ?: WindowInsets.systemBars,
                topBar = slot(topBar, 4),
                floatingActionButton = slot(floatingActionButton, 8),
                snackbarHost = slot(snackbarHost, 16),
                bottomBar = slot(bottomBar, 32),
            ) { padding -> ComposeBridge.invokeItem(content, padding, currentComposer) }
        }
    }
}
