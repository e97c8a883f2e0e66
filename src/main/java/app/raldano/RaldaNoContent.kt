/*
 * Renders the location confirmation alert inside the sheet's selected theme. It shows the cart
 * restaurant's card when one exists and sends both button presses to the callback, which decides
 * whether to dismiss or also navigate.
 */
package app.raldano

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCard
import com.selnonex.dairyqueen.production.R
import theme.ThemeProvider
import app.dialog.AlertDialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier

@Composable
internal fun RaldaNoContent(
    fragment: RaldaNoSheet,
    presenter: RaldaNoCallback,
) {
    // getSelectedTheme is a lateinit field on the sheet, so it must be assigned before composition
    // starts or this read throws.
    val theme = fragment.getSelectedTheme.theme
    ThemeProvider(theme = theme) {
        // Collection follows the lifecycle, so updates stop while it is below STARTED; a null
        // state means the cart had no restaurant, and the content slot then draws nothing.
        val displayModelState by fragment.viewModelDelegate.value.displayModelState.collectAsStateWithLifecycle()
        AlertDialog(
            title = stringResource(R.string.location_confirmation_confirm_selected_location),
            message = stringResource(R.string.location_confirmation_menus_can_differ_by_location),
            content = {
                displayModelState?.let { RestaurantCard(it.restaurantDisplayModel, Modifier) }
            },
            primaryButtonText = stringResource(R.string.location_confirmation_confirm),
            secondaryButtonText = stringResource(R.string.location_confirmation_change_location),
            primaryButtonPressed = presenter::onConfirmClicked,
            secondaryButtonPressed = presenter::onChangeLocationClicked,
        )
    }
}
