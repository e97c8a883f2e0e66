/*
 * Draws the secondary promo modal in two stages chosen by delegate. With 0 it wraps a second
 * instance built with 1 inside ThemeProvider, using the fragment's selected theme. Any other value
 * draws the dismiss dialog from the fragment's view model state, read as Compose state so each new
 * PromoUiState recomposes it.
 */
package app.ui.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.ui2.DashboardScreens
import com.selnonex.dairyqueen.features.secondarypromo.SecondaryPromoModalFragment
import theme.ThemeProvider

internal class PromoModalContent(
    private val fragment: SecondaryPromoModalFragment,
    private val delegate: Int
) {
    @Composable
    operator fun invoke() {
        when (delegate) {
            0 -> ThemeProvider(fragment.getSelectedTheme.theme) {
                PromoModalContent(fragment, 1)()
            }
            else -> DismissContent()
        }
    }

    @Composable
    private fun DismissContent() {
        val viewModel = fragment.viewModel.value
        val uiState = viewModel.uiState.collectAsState().value
        // Keyed on fragment, so the same dismiss reference survives recompositions until the
        // fragment changes.
        val onDismiss = remember(fragment) { fragment::dismiss }
        DashboardScreens.DismissDialog(uiState, onDismiss, null, null)
    }
}
