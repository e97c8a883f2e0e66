package app.ui.scaffold

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.SheetShape

/**
 * A screen whose details sit in a sheet over its header: [content] (the header image) fills the back, [sheetContent]
 * is a standing sheet that opens expanded to its content's height (the header shows above it) and can be dragged
 * down to its peek, never hidden (the deal detail screen).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetScaffold(
    modifier: Modifier = Modifier,
    sheetContent: @Composable ColumnScope.() -> Unit,
    snackbarHost: @Composable (androidx.compose.material3.SnackbarHostState) -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
            skipHiddenState = true,
        )
    )
    androidx.compose.material3.BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetShape = SheetShape,
        snackbarHost = snackbarHost,
        content = content,
    )
}
