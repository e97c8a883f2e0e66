package app.modifier

import androidx.compose.ui.Modifier
import theme.tokenPadding

/** The same padding on both sides of an axis by spacing tokens (or Dp): [horizontal] left and right, [vertical] top and bottom. */
fun Modifier.spacingPaddingSymmetric(horizontal: Any? = null, vertical: Any? = null): Modifier =
    tokenPadding(horizontal, vertical)
