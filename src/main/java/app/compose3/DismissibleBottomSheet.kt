package app.compose3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import theme.LocalAppColors

/**
 * A modal bottom sheet in the theme's sheet colour: a swipe down, a tap outside or back calls
 * [onDismiss] (the confirm sheet hides the sheet, then runs its own dismissal).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissibleBottomSheet(
    onDismiss: () -> Unit,
    sheetState: SheetState,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = LocalAppColors.current.sheetBackground,
        content = content,
    )
}
