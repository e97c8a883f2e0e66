package phoneinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the phone field's digits as a North American number, "(555) 123-4567", while the field keeps the plain
 * digits: "(" before the first digit, ") " after the third, "-" after the sixth. Digits past the tenth are shown as
 * typed, after the formatted part.
 */
class PhoneNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val out = StringBuilder()
        digits.forEachIndexed { index, char ->
            when (index) {
                0 -> out.append('(')
                3 -> out.append(") ")
                6 -> out.append('-')
            }
            out.append(char)
        }
        return TransformedText(AnnotatedString(out.toString()), offsets(digits.length))
    }

    /** Each digit's place in the shown text: one character more from the first digit, three from the fourth, four from the seventh. */
    private fun offsets(length: Int) = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = when {
            offset <= 0 -> 0
            offset <= 3 -> offset + 1
            offset <= 6 -> offset + 3
            else -> offset + 4
        }.coerceAtMost(transformedLength(length))

        override fun transformedToOriginal(offset: Int): Int = when {
            offset <= 1 -> 0
            offset <= 4 -> offset - 1
            offset <= 6 -> 3
            offset <= 9 -> offset - 3
            offset == 10 -> 6
            else -> offset - 4
        }.coerceIn(0, length)
    }

    private fun transformedLength(length: Int): Int = when {
        length == 0 -> 0
        length <= 3 -> length + 1
        length <= 6 -> length + 3
        else -> length + 4
    }
}
