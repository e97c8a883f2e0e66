package app.sheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * SheetState from the density, as material3 before 1.3 built it: the density gives the thresholds a drag must pass
 * to settle the sheet (56 dp of travel, 125 dp/s of speed, the library's own bottom sheet values).
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState(
    skipPartiallyExpanded: Boolean,
    density: Density,
    initialValue: SheetValue = SheetValue.Hidden,
    confirmValueChange: (SheetValue) -> Boolean = { true },
    skipHiddenState: Boolean = false,
): SheetState = SheetState(
    skipPartiallyExpanded = skipPartiallyExpanded,
    positionalThreshold = { with(density) { 56.dp.toPx() } },
    velocityThreshold = { with(density) { 125.dp.toPx() } },
    initialValue = initialValue,
    confirmValueChange = confirmValueChange,
    skipHiddenState = skipHiddenState,
)

/** The drag handle of the scaffold's sheet: the library's handle. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetDragHandle(scaffoldState: BottomSheetScaffoldState) {
    BottomSheetDefaults.DragHandle()
}
