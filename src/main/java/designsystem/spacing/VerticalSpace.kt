package designsystem.spacing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Vertical spacer of a spacing token (or Dp). */
@Composable
fun VerticalSpace(height: Any? = null, modifier: Modifier = Modifier) = components.SizedSpacer(height, null, modifier)
