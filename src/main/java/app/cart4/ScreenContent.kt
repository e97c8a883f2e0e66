/*
 * Lays out a sheet screen as a fixed toolbar over a scrolling content column padded on both sides,
 * with an optional snackbar host layered on top.
 */
package app.cart4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A sheet's screen (the gift card sheet's): its [toolbar] above the scrolling [content]; the snackbars of
 * [snackbarHostState], when given, show at the bottom.
 */
@Composable
fun ScreenContent(
    toolbar: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    snackbarHostState: SnackbarHostState? = null,
) {
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            toolbar()
            // Only this inner column scrolls; the toolbar stays in place above it.
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), content = content)
        }
        // The host is a sibling in the Box drawn after the column, so snackbars overlay the
        // content at the bottom rather than taking layout space; with null, no host is composed.
        if (snackbarHostState != null) SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
