package app.sheet

import androidx.compose.ui.Modifier
import app.modifier.sheetShadow

/** What a modal sheet's content box draws around itself before its clip: the sheet's shadow. */
fun Modifier.sheetDecoration(): Modifier = sheetShadow()
