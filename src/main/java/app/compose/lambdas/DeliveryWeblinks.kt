/*
 * Renders a list of delivery links as a capitalised header above one full-width button per entry,
 * each button showing only its logo image. DeliveryWeblinks reads the header and the entries from
 * a RestaurantWeblinkComponentState and hands each entry to DeliveryButton. DeliveryButton passes
 * the entry's own onClick straight to the button, so whoever built the state decides what a tap
 * does.
 */
package app.compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui2.paddingAll
import app.ui2.paddingSides
import com.selnonex.dairyqueen.production.R
import java.util.Locale
import theme.LocalDqColors
import theme.LocalDqTypography
import theme.Space1Point5
import theme.Space3

// Sample delivery partners, kept for previews.
private val previewButtonStates = listOf(
    RestaurantWeblinkButtonState(R.drawable.img_doordash, "DoorDash", "https://www.doordash.com") {},
    RestaurantWeblinkButtonState(R.drawable.img_ubereats, "Uber Eats", "https://www.ubereats.com") {},
)

@Composable
fun DeliveryButton(buttonState: RestaurantWeblinkButtonState) {
    // The button's accessible label is the entry's name, and its colours come from the theme's
    // composition local, so they follow the current theme.
    Button(
        onClick = buttonState.onClick,
        modifier = Modifier
            .paddingAll(Space1Point5)
            .fillMaxWidth()
            .semantics { contentDescription = buttonState.name },
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalDqColors.current.buttonContainer,
            contentColor = LocalDqColors.current.buttonContent,
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
    ) {
        // A null description keeps the logo from being read as a separate element, so a screen
        // reader announces only the name.
        Image(painter = painterResource(buttonState.logo), contentDescription = null)
    }
}

@Composable
fun DeliveryWeblinks(state: RestaurantWeblinkComponentState) {
    Column {
        // Locale.ROOT makes the capitals the same in every device language; no content description
        // is set here, so screen readers read the capitalised text.
        Text(
            text = state.restaurantWeblinkHeader.uppercase(Locale.ROOT),
            modifier = Modifier.paddingSides(start = Space3, end = Space3),
            style = LocalDqTypography.current.h6Bold,
        )
        // Buttons stack in list order; an empty list shows only the header.
        state.restaurantWeblinkButtonStates.forEach { buttonState ->
            DeliveryButton(buttonState)
        }
    }
}
