package app.compose.action

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import theme.DimensionValue

/** Arrangement.spacedBy with a spacing token of the theme: the token's size in dp. */
fun Arrangement.spacedBy(space: DimensionValue): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp.dp)
