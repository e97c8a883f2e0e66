package app.ui.deals

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen with its content above a standing bottom sheet: [contentLambda] fills the screen and
 * [bottomSheetContent] (given the scaffold's inner padding) stays at the bottom.
 */
@Composable
fun MainScaffold(
    modifier: Modifier = Modifier,
    contentLambda: @Composable () -> Unit,
    bottomSheetContent: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        bottomBar = { bottomSheetContent(PaddingValues()) },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) { contentLambda() }
    }
}
