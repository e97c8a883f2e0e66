package app.ui.deals

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import theme.LocalAppTypography

/**
 * The card number field's display (CreditCardForm): the typed digits in groups of four, a space
 * between groups; the field's value keeps the digits alone.
 */
fun formatCreditCardNumber(text: AnnotatedString): TransformedText {
    val digits = text.text
    val shown = digits.chunked(4).joinToString(" ")
    val mapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = offset + (offset - 1).coerceAtLeast(0) / 4
        override fun transformedToOriginal(offset: Int): Int = (offset - offset / 5).coerceAtMost(digits.length)
    }
    return TransformedText(AnnotatedString(shown), mapping)
}

/**
 * The expiration field's display (CreditCardForm): the typed MMyy digits as MM/YY (the slash
 * after the month once a year digit follows); the field's value keeps the digits alone.
 */
fun formatExpirationDate(text: AnnotatedString): TransformedText {
    val digits = text.text
    val shown = if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
    val mapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = if (offset > 2 && digits.length > 2) offset + 1 else offset
        override fun transformedToOriginal(offset: Int): Int =
            (if (offset > 2 && digits.length > 2) offset - 1 else offset).coerceAtMost(digits.length)
    }
    return TransformedText(AnnotatedString(shown), mapping)
}

/** The product heading's read-more / read-less link (PageContent): [state] is its text. */
@Composable
fun CircularRipple(state: String, onButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onButtonClick, modifier = modifier, contentPadding = PaddingValues()) {
        Text(text = state, style = LocalAppTypography.current.body)
    }
}
