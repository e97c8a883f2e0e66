package h3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** The library's value classes from the raw values the shrunk code passes (packed Long/Int). */
object ComposeValues {
    private const val UNIT_SP = 1L shl 32
    private const val UNIT_EM = 2L shl 32
    private const val UNIT_MASK = 0xFFL shl 32

    /** Color from its packed value. */
    @JvmStatic
    fun color(value: Long): Color = Color(value.toULong())

    /** TextUnit from its packed value (type in the high bits, float bits in the low ones). */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and UNIT_MASK) {
            UNIT_SP -> value.sp
            UNIT_EM -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** TextAlign from its int value, or a boxed TextAlign / p5.k_2. */
    @JvmStatic
    fun textAlign(value: Any?): TextAlign? = when (value) {
        null -> null
        is TextAlign -> value
        is p5.k_2 -> textAlign(value.a)
        else -> textAlign((value as Number).toInt())
    }

    @JvmStatic
    fun textAlign(value: Int): TextAlign = TextAlign.values().firstOrNull { it.hashCode() == value } ?: TextAlign.Unspecified

    /** TextOverflow from its int value (0 is the default, Clip). */
    @JvmStatic
    fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}
