/*
 * Renders the dispatch details screen inside a fragment's ComposeView in two passes. Case 0 reads
 * the fragment's selected theme and wraps a nested instance built with case 1. Any other case
 * builds DispatchDetailsScreen from the fragment's view model. Back, change-address and
 * change-restaurant clicks all navigate up through the view's nav controller, and
 * continue-to-payment calls the fragment's handleEventDone.
 */
package app.cart4

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.selnonex.dairyqueen.features.dispatch.details.DispatchDetailsFragment
import theme.ThemeProvider

class DispatchDetailsContentLambda(
    private val fragment: DispatchDetailsFragment,
    private val composeView: ComposeView,
    private val caseIndex: Int,
) {
    @Composable
    fun Content() {
        when (caseIndex) {
            // Wraps the details screen in the selected theme.
            0 -> {
                val theme = fragment.getSelectedTheme.theme
                ThemeProvider(theme) {
                    // Passing 1 here reaches the else branch, so the screen renders once inside
                    // the theme instead of re-entering case 0.
                    DispatchDetailsContentLambda(fragment, composeView, 1).Content()
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                DispatchDetailsScreen(
                    viewModel = viewModel,
                    onBackClick = { composeView.findNavController().navigateUp() },
                    onChangeDispatchAddressButtonClick = { composeView.findNavController().navigateUp() },
                    onChangeDispatchRestaurantClick = { composeView.findNavController().navigateUp() },
                    onContinueToPaymentClick = fragment::handleEventDone,
                )
            }
        }
    }
}
