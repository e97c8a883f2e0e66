package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Spacing

/* The onboarding sheet's buttons: the full-width filled button, the Google and Facebook sign-in buttons and the "or" divider. */

/** The full-width filled action button (the design system's primary button). */
@Composable
fun FilledButtonFull(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    designsystem.components.PrimaryButton(text, onClick, modifier)

/** The full-width, 54 dp Google sign-in button: outlined, the Google logo at the start and [text] centred. */
@Composable
fun GoogleButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(54.dp),
        border = BorderStroke(2.dp, colors.secondaryButtonBorder),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = colors.secondaryButtonContainer),
    ) {
        SignInButtonContent(R.drawable.img_google, text)
    }
}

/** The full-width, 54 dp Facebook sign-in button: Facebook blue, the Facebook logo at the start and [text] centred. */
@Composable
fun FacebookButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(54.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.facebookBlue)),
    ) {
        SignInButtonContent(R.drawable.img_facebook, text)
    }
}

/** A provider's logo at the start of the button and the label centred over the full width. */
@Composable
private fun SignInButtonContent(logo: Int, text: String) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(logo),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart),
        )
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            style = LocalAppTypography.current.buttonText,
        )
    }
}

/** Two dividers with [orCopy] between them, over the full width. */
@Composable
fun OrDivider(orCopy: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        HorizontalDivider(modifier = Modifier.weight(1f), color = LocalAppColors.current.divider)
        Text(text = orCopy, modifier = Modifier.padding(horizontal = Spacing.Small))
        HorizontalDivider(modifier = Modifier.weight(1f), color = LocalAppColors.current.divider)
    }
}
