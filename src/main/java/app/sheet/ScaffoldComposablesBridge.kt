package app.sheet

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import h3.ComposeBridge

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
}
