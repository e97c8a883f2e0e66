package q2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * RoundedCornerShapeKt: a = RoundedCornerShape(percent), b = RoundedCornerShape(size in dp),
 * c = RoundedCornerShape(topStart, bottomEnd, bottomStart in dp, default mask): the shrinker dropped topEnd, which no
 * caller sets (bit 1 of every mask); the mask keeps the library's bit positions.
 */
object g_2 {
    @JvmStatic
    fun a(percent: Int): f_2 = f_2(RoundedCornerShape(percent))

    @JvmStatic
    fun b(size: Float): f_2 = f_2(RoundedCornerShape(size.dp))

    @JvmStatic
    fun b(size: Int): f_2 = b(size.toFloat())

    @JvmStatic
    fun c(topStart: Float, bottomEnd: Float, bottomStart: Float, mask: Int): f_2 = f_2(
        RoundedCornerShape(
            topStart = if (mask and 1 != 0) 0.dp else topStart.dp,
            topEnd = 0.dp,
            bottomEnd = if (mask and 4 != 0) 0.dp else bottomEnd.dp,
            bottomStart = if (mask and 8 != 0) 0.dp else bottomStart.dp,
        )
    )
}
