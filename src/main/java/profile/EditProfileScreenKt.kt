/*
 * Shows the restaurant edit button when a restaurant model is present, and a padded spacer when it
 * is not.
 */
package profile

import androidx.compose.runtime.Composable
import app.compose3.PaddedSpacer
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantEditButton
import androidx.compose.ui.Modifier

@Composable
fun EditProfileScreen(
    model: RestaurantDisplayModel?,
    onEditClick: () -> Unit,
    modifier: Modifier,
) = if (model == null) {
    // When the model is null, the spacer is drawn and modifier and onEditClick go unused.
    PaddedSpacer()
} else {
    RestaurantEditButton(model, onEditClick, modifier)
}
