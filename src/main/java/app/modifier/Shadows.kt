package app.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import theme.SheetShape

/** The shadow a bottom sheet casts above the content under it, in the sheet's shape. */
fun Modifier.sheetShadow(): Modifier = shadow(elevation = 8.dp, shape = SheetShape)
