package app.checkout5

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selnonex.dairyqueen.production.R
import theme.LocalAppColors

/* The password field's icons: the met-requirements checkmark, the error mark and the show/hide toggle. */

/** The green checkmark a password that meets the requirements shows. */
@Composable
fun CheckmarkIcon() {
    Icon(painter = painterResource(R.drawable.ic_green_check_rebrand), contentDescription = null, tint = Color.Unspecified)
}

/** The red error mark a password field in error shows. */
@Composable
fun ErrorIcon() {
    Icon(painter = painterResource(R.drawable.ic_red_error), contentDescription = null, tint = Color.Unspecified)
}

/**
 * The show/hide toggle's icon: while the password is visible the "visibility off" eye with the
 * hide-password text, otherwise the "visibility on" eye with the show-password text.
 */
@Composable
fun PasswordVisibilityIcon(isPasswordVisible: Boolean) {
    Icon(
        painter = painterResource(if (isPasswordVisible) R.drawable.ic_visibility_off else R.drawable.ic_visibility_on),
        contentDescription = stringResource(if (isPasswordVisible) R.string.hide_password else R.string.show_password),
        tint = LocalAppColors.current.textIconNeutralSecondaryBase,
    )
}
