package b2

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a bottom sheet's content clear of the system navigation bar. */
fun Modifier.sheetInsets(): Modifier = navigationBarsPadding()
