/*
 * Renders social links as a capitalised header above a single row of icon buttons, one button per
 * entry of a RestaurantWeblinkComponentState. SocialWeblinks pads the whole column horizontally
 * and indents the row. SocialButton connects each entry's onClick to its icon button and uses the
 * entry's name as the button's accessible label. Opening the URL happens only inside the handler
 * the state was built with.
 */
package app.compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui2.paddingSides
import app.ui2.paddingSymmetric
import com.selnonex.dairyqueen.production.R
import java.util.Locale
import theme.LocalDqTypography
import theme.RowStartSpace
import theme.Space3

// Sample social networks, kept for previews.
private val previewButtonStates = listOf(
    RestaurantWeblinkButtonState(R.drawable.ic_facebook, "Facebook", "https://www.facebook.com") {},
    RestaurantWeblinkButtonState(R.drawable.ic_x_logo, "X", "https://www.twitter.com") {},
    RestaurantWeblinkButtonState(R.drawable.ic_instagram, "Instagram", "https://www.instagram.com") {},
)

@Composable
fun SocialButton(buttonState: RestaurantWeblinkButtonState) {
    IconButton(
        onClick = buttonState.onClick,
        modifier = Modifier.semantics { contentDescription = buttonState.name },
    ) {
        // A null description keeps the logo from being announced in addition to the button's
        // label.
        Image(painter = painterResource(buttonState.logo), contentDescription = null)
    }
}

@Composable
fun SocialWeblinks(state: RestaurantWeblinkComponentState) {
    Column(modifier = Modifier.paddingSymmetric(horizontal = Space3)) {
        Text(
            text = state.restaurantWeblinkHeader.uppercase(Locale.ROOT),
            // The header is shown in capitals; screen readers get the original text.
            modifier = Modifier.semantics { contentDescription = state.restaurantWeblinkHeader },
            style = LocalDqTypography.current.h6Bold,
        )
        Row(modifier = Modifier.paddingSides(start = RowStartSpace)) {
            // Icons sit side by side in list order; an empty list leaves the header above an empty
            // row.
            state.restaurantWeblinkButtonStates.forEach { buttonState ->
                SocialButton(buttonState)
            }
        }
    }
}
