package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The product detail's spacing (app.productdetail.ProductDetailScreenKt): the screen's side padding. */
object Dimens {
    val screenPadding: Dp = 16.dp
}

/** The product detail's vertical spaces (app.ui.widget.VerticalSpace). */
enum class SpaceSize(val size: Dp) {
    Medium(16.dp),
}
