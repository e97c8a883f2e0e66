/*
 * Defines drag and fling thresholds in dp and builds a Material 3 SheetState whose threshold
 * lambdas convert them to pixels with the given density. Passing isEnabled as false sets
 * skipHiddenState, so the sheet cannot reach the hidden state.
 */
package app.ui.swipe

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This is the drag distance used as the sheet's positional threshold.
 */
val ResistanceThreshold: Dp = 56.dp

/**
 * This is the release speed per second used as the sheet's velocity threshold.
 */
val FlingThreshold: Dp = 125.dp

/**
 * Creates a [SheetState] whose thresholds are converted to pixels with [density].
 */
@OptIn(ExperimentalMaterial3Api::class)
fun createState(
    density:             Density,
    isEnabled:           Boolean,
    isSkipPartialExpand: Boolean = false,
    initialValue:        SheetValue, confirmValueChange: (SheetValue) -> Boolean = { true },
): SheetState =
    SheetState(
        skipPartiallyExpanded = isSkipPartialExpand,
        positionalThreshold = { with(density) { ResistanceThreshold.toPx() } },
        velocityThreshold = { with(density) { FlingThreshold.toPx() } },
        initialValue = initialValue,
        confirmValueChange = confirmValueChange,
        skipHiddenState = !isEnabled,
    )
