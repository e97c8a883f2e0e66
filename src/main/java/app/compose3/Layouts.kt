package app.compose3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.cart2.inComposition

/** Layout pieces in the compiled form their decompiled callers use (the composer is an argument). */
object Layouts {
    /** A gap [height] high (and [width] wide, if given) in a column; a null modifier is the plain one. */
    @JvmStatic
    fun VerticalSpace(height: Dp, modifier: Modifier?, width: Dp?, composer: Any, changed: Int, defaults: Int) =
        inComposition(composer) {
            val sized = (modifier ?: Modifier).height(height)
            Spacer(if (width != null) sized.width(width) else sized)
        }
}
