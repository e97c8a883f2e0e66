package app.rewards4

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.DimensionValue

/** A spacing token's size as a Dp, as the scan screen's composables (ScanRewardsComposables) read it: `Space2.value`. */
internal val DimensionValue.value: Dp
    get() = dp.dp
