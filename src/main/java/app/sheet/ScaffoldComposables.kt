/*
 * Wraps the Material3 scaffolds for the app. Scaffold draws a bottom-sheet scaffold with fixed
 * sheet styling and takes its state from the caller. BottomSheetScaffold and ScreenScaffold
 * forward to the plain Material3 Scaffold, which has no sheet. rememberSheetState builds the sheet
 * state that keeps the sheet in step with a visible flag: any move to Hidden reports back through
 * onDismiss, and each change of the flag starts a show or hide.
 */
package app.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/**
 * The caller supplies scaffoldState, usually from rememberSheetState. The sheet gets 28.dp rounded
 * top corners, the theme's sheet background and a drag handle built from the same state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Scaffold(
    topBar: @Composable () -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetPeekHeight: Dp = BottomSheetDefaults.SheetPeekHeight,
    scaffoldState: BottomSheetScaffoldState,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    content: @Composable (PaddingValues) -> Unit,
) {
    val resolvedContainerColor = LocalAppColors.current.sheetBackground
    // The shadow is dropped only while the current value is Hidden. Expanded and PartiallyExpanded
    // both get 8.dp.
    val scaffoldElevation = if (scaffoldState.bottomSheetState.currentValue == SheetValue.Hidden) 0.dp else 8.dp
    // The name is qualified so the call reaches Material3. An unqualified name would resolve to
    // this package's own BottomSheetScaffold, which has a different signature.
    androidx.compose.material3.BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        sheetShape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        sheetContainerColor = resolvedContainerColor,
        sheetShadowElevation = scaffoldElevation,
        sheetDragHandle = { SheetDragHandle(scaffoldState) },
        topBar = topBar,
        snackbarHost = snackbarHost,
        content = content,
    )
}

/**
 * Every slot is forwarded unchanged. The content insets default to the system bars, so the
 * PaddingValues given to content include them.
 */
@Composable
fun BottomSheetScaffold(
    modifier: Modifier = Modifier,
    contentWindowInsets: WindowInsets = WindowInsets.systemBars,
    topBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The name is qualified so the call does not resolve to this file's own Scaffold, which needs
    // a sheet and a scaffold state.
    androidx.compose.material3.Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}

/** A full screen's frame (top bar, content, bottom bar) under the name ChangePasswordScreen calls. */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = BottomSheetScaffold(modifier = modifier, topBar = topBar, bottomBar = bottomBar, content = content)

/**
 * The sheet skips the partially expanded stop. It starts Expanded when visible is true and Hidden
 * when it is false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberSheetState(
    onDismiss: () -> Unit,
    visible: Boolean,
): BottomSheetScaffoldState {
    val density = LocalDensity.current
    val initialSheetValue = if (visible) SheetValue.Expanded else SheetValue.Hidden
    val sheetState = SheetState(
        skipPartiallyExpanded = true,
        density = density,
        initialValue = initialSheetValue,
        confirmValueChange = { newValue ->
            if (newValue == SheetValue.Hidden) {
                onDismiss()
            }
            true
        },
    )
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    // The effect is keyed on visible, so each flip cancels the previous run and starts a show or a
    // hide. The first composition also runs it: with visible true, show() is called on a sheet
    // that is already Expanded.
    LaunchedEffect(visible) {
        showOrHideSheet(scaffoldState, visible)
    }
    return scaffoldState
}
