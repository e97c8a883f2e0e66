/*
 * Wraps autofill hint strings in Compose ContentType values and draws a pill-shaped button whose
 * colors come from LocalAppColors, so the button follows whatever palette the surrounding theme
 * provides.
 */
@file:JvmName("AutofillKt")

package app.ui.deals

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import theme.LocalAppColors

fun autofillContentType(hint: String): ContentType = ContentType(hint)

@Composable
fun showLabeledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // RoundedCornerShape(50) takes a percentage, so corners are half the height and the button
    // renders as a pill.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.textButtonColors(
            containerColor = LocalAppColors.current.buttonContainer,
            contentColor = LocalAppColors.current.buttonContent,
        ),
        content = {
            Text(text = text)
        },
    )
}

fun autofillHints(contentType: x3.p_2): Array<String> =
    x3.p_2.hints(contentType)
