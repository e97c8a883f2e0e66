package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A full-screen sheet as the find-a-location filter screen calls it: [sheetTitle] in the top bar slot and
 * [sheetBody] as the body, given the scaffold's inner padding.
 */
@Composable
fun BottomSheetScaffold(
    modifier: Modifier = Modifier,
    sheetTitle: @Composable () -> Unit,
    sheetBody: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(modifier = modifier, topBar = sheetTitle, content = sheetBody)
}
