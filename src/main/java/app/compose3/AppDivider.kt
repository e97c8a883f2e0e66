package app.compose3

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** The full-width divider between a screen's sections (the gift card sheet's, above its note). */
@Composable
fun AppDivider() {
    HorizontalDivider()
}
