package designsystem.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/* The design system's buttons and drawable painter as source-level callers name them (designsystem.components). */

/** The filled full-width action button in the theme's button colours. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = colors.buttonContainer, contentColor = colors.buttonContent),
    ) {
        Text(text)
    }
}

/** The outlined full-width button: the theme's button border around the label in the action text colour. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, colors.buttonBorder),
    ) {
        Text(text, color = colors.actionText)
    }
}

/** The text-only full-width button in the theme's action text colour ([textStyle]: the label's style). */
@Composable
fun TertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    TextButton(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Text(text, color = LocalAppColors.current.actionText, style = textStyle)
    }
}

/** A painter for a drawable resource (vector or bitmap); [changed] is the decompiled callers' flags, unused. */
@Composable
fun drawablePainter(id: Int, changed: Int = 0): Painter = painterResource(id)
