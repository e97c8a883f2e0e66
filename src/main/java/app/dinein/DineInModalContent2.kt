/*
 * Wraps the dine-in modal host in the fragment's selected theme and wires up its callbacks.
 * Dismissal, cart creation, the location rationale and manual search go to the fragment, while the
 * permission request and store confirmation go to the fragment's view model.
 */
package app.dinein

import androidx.compose.runtime.Composable
import com.selnonex.dairyqueen.features.dinein.DineInModalFragment
import theme.AppTheme

class DineInModalContent(
    private val fragment: DineInModalFragment
) {
    @Composable
    fun Content() {
        AppTheme(fragment.getSelectedTheme.theme) {
            val viewModel = fragment.viewModel
            DineInModalHost(
                viewModel = viewModel,
                onDismiss = fragment::dismiss,
                onCartCreated = fragment::onCartCreated,
                onAskEnableLocation = fragment::showRationaleDialog,
                onAskLocationPermission = viewModel::checkForDineInStatus,
                onUseExistingRestaurant = viewModel::onStoreConfirmed,
                onManualSearch = fragment::onManualSearchClick
            )
        }
    }
}
