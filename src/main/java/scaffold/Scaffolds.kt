package scaffold

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose2.SheetStatePair
import h3.ComposeBridge
import w3.q_2

/**
 * The screen with a bottom sheet (app.sheet.Scaffold) and its sheet state, as decompiled callers call them: their
 * arguments, then the composer, the changed flags and the default mask (bit i: argument i absent).
 */
object Scaffolds {
    /** The sheet state that opens while [visible]; the user closing the sheet calls [onDismiss]. */
    @JvmStatic
    fun rememberErrorSheetState(changed: Int, composer: Any, onDismiss: Function0<*>, visible: Boolean): SheetStatePair {
        val content: @Composable () -> SheetStatePair = { rememberAppSheetState({ onDismiss.invoke() }, visible) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> SheetStatePair).invoke(ComposeBridge.real(composer), 0)
    }

    /**
     * [topBar] over [content] (which takes the scaffold's padding values), [sheetContent] (in a column) in the sheet
     * that [sheetState] opens, [snackbarHost] (a slot taking the host state) over it.
     */
    @JvmStatic
    fun appScaffold(
        topBar: Any, sheetContent: Any, modifier: Any?, sheetPeekHeight: Float, sheetState: SheetStatePair,
        snackbarHost: Any?, content: Any, composer: Any, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            val scaffoldState = remember(sheetState) { BottomSheetScaffoldState(sheetState.sheetState, SnackbarHostState()) }
            app.sheet.Scaffold(
                topBar = { slot(topBar) },
                sheetContent = { item(sheetContent, this) },
                modifier = if (defaults and 4 != 0) Modifier else q_2.real(modifier),
                sheetPeekHeight = if (defaults and 8 != 0) BottomSheetDefaults.SheetPeekHeight else sheetPeekHeight.dp,
                scaffoldState = scaffoldState,
                snackbarHost = { host -> if (defaults and 32 != 0 || snackbarHost == null) SnackbarHost(host) else item(snackbarHost, host) },
                content = { padding: PaddingValues -> item(content, padding) },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    @Composable
    private fun slot(block: Any) {
        @Suppress("UNCHECKED_CAST")
        (ComposeBridge.content(block) as Function2<Any, Int, Unit>).invoke(currentComposer, 0)
    }

    @Composable
    private fun item(block: Any, scope: Any) = ComposeBridge.invokeItem(block, scope, currentComposer)
}
