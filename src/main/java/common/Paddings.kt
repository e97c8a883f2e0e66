package common

import androidx.compose.foundation.layout.padding
import theme.tokenDp
import androidx.compose.ui.unit.dp
import w3.q_2

/** Padding by spacing tokens (or Dp) after a modifier, as the receipt camera screen calls it. */
object Paddings {
    /** [horizontal] on the start and end, [vertical] on the top and bottom. */
    @JvmStatic
    fun symmetric(modifier: Any?, horizontal: Any?, vertical: Any?): q_2 =
        q_2.of(q_2.real(modifier).padding(horizontal = tokenDp(horizontal) ?: 0.dp, vertical = tokenDp(vertical) ?: 0.dp))

    /** [horizontal] on the start and end, [vertical] (bit 1 of the mask: absent) on the top and bottom. */
    @JvmStatic
    fun horizontal(modifier: Any?, horizontal: Any?, vertical: Any?, defaults: Int): q_2 =
        symmetric(modifier, horizontal, if (defaults and 2 != 0) null else vertical)
}
