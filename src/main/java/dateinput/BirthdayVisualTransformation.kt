package dateinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a date field's digits with "/" between month, day and year ("0412" as "04/12", "04121990" as "04/12/1990"),
 * while the field keeps the plain digits (the birthday is stored as digits; CaseDispatcher.formatBirthday makes the
 * "MM/dd" text when it is saved). At most [maxDigits] digits are shown.
 */
class BirthdayVisualTransformation(private val maxDigits: Int) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text.take(maxDigits)
        val out = StringBuilder()
        digits.forEachIndexed { index, char ->
            if (index == 2 || index == 4) out.append('/')
            out.append(char)
        }
        val shown = digits.length
        return TransformedText(
            AnnotatedString(out.toString()),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    val o = offset.coerceAtMost(shown)
                    return o + (if (o > 2) 1 else 0) + (if (o > 4) 1 else 0)
                }

                override fun transformedToOriginal(offset: Int): Int {
                    val o = offset - (if (offset > 2) 1 else 0) - (if (offset > 5) 1 else 0)
                    return o.coerceIn(0, shown)
                }
            },
        )
    }
}
