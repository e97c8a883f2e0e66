package app.compose.modifier

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import theme.tokenDp

/** Padding values by spacing tokens (or Dp): [horizontal] at the start and end, [vertical] at the top and bottom. */
fun spacingPaddingValues(horizontal: Any?, vertical: Any?): PaddingValues =
    PaddingValues(horizontal = tokenDp(horizontal) ?: 0.dp, vertical = tokenDp(vertical) ?: 0.dp)
