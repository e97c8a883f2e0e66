package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose2.SheetStatePair
import app.compose2.SingleFlightRunner

/**
 * A screen whose bottom sheet the view model shows: the sheet is open while [isVisible] is true; the user closing
 * it (a swipe down) calls [onDismiss], so the view model can take its flag back.
 */
@Composable
fun rememberAppSheetState(onDismiss: () -> Unit, isVisible: Boolean): SheetStatePair {
    val dismiss = rememberUpdatedState(onDismiss)
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Hidden,
        confirmValueChange = { value ->
            if (value == SheetValue.Hidden) dismiss.value()
            true
        },
        skipHiddenState = false,
    )
    LaunchedEffect(isVisible) {
        if (isVisible) sheetState.expand() else sheetState.hide()
    }
    return remember(sheetState) { SheetStatePair(sheetState, SingleFlightRunner()) }
}

/**
 * The app's screen with a bottom sheet (app.sheet.Scaffold): [topBar] above [content], [snackbarHost] over it and
 * [sheetContent] in the sheet that [sheetState] opens, [sheetPeekHeight] dp of it showing while closed.
 */
@Composable
fun AppSheetScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier,
    sheetPeekHeight: Int,
    sheetState: SheetStatePair,
    snackbarHost: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
) {
    val scaffoldState = remember(sheetState) { BottomSheetScaffoldState(sheetState.sheetState, SnackbarHostState()) }
    app.sheet.Scaffold(
        topBar = topBar,
        sheetContent = { sheetContent() },
        modifier = modifier,
        sheetPeekHeight = sheetPeekHeight.dp,
        scaffoldState = scaffoldState,
        snackbarHost = { snackbarHost() },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            content()
        }
    }
}
