package j5

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import h3.ComposeBridge

/**
 * TextFieldValue (the library value held in [value]): a = annotatedString, b = selection (packed), c = composition.
 * The constructor z_2(text, selection, mask) is TextFieldValue(text, selection) with the default mask of the
 * library's constructor (bit 0 text, bit 1 selection; the shrinker dropped composition, always defaulted).
 */
class z_2(@JvmField val value: TextFieldValue) : ComposeBridge.Wrapper {
    constructor(text: String?, selection: Long, mask: Int) : this(
        TextFieldValue(
            text = if (mask and 1 != 0) "" else text ?: "",
            selection = if (mask and 2 != 0) TextRange.Zero else TextRange(selection.ushr(32).toInt(), selection.toInt()),
        )
    )

    @JvmField
    val a: d5.g_2 = d5.g_2(value.annotatedString)

    @JvmField
    val b: Long = value.selection.let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xFFFFFFFFL) }

    @JvmField
    val c: Any? = value.composition

    override fun real(): Any = value
    override fun equals(other: Any?): Boolean = other is z_2 && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    companion object {
        /** The library value as a z_2. */
        @JvmStatic
        fun of(value: TextFieldValue): z_2 = z_2(value)
    }
}
