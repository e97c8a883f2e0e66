/*
 * Draws the restaurant selection screen for a fragment in two stages chosen by caseIndex. Case 0
 * applies the fragment's selected theme and renders a case 1 instance inside it. Every other case
 * builds the callbacks and passes them, with the viewModel, to Screen.
 */
package app.checkout.errors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.callbacks2.NavigateUpAction
import com.selnonex.dairyqueen.features.dispatch.selectrestaurant.DispatchRestaurantSelectionFragment
import theme.ThemeProvider

class ComposeContentLambda(
    private val fragment: DispatchRestaurantSelectionFragment,
    private val composeView: ComposeView,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> {
                val selectedTheme = fragment.getSelectedTheme
                ThemeProvider(selectedTheme.theme) {
                    // This nests only one level, because 1 falls to the else branch, so the theme
                    // is not wrapped again.
                    ComposeContentLambda(fragment, composeView, 1)()
                }
            }
            else -> {
                val vm = fragment.viewModel
                val compose = composeView
                // The remember key keeps each callback the same instance across recompositions
                // until its key (view, viewModel or fragment) changes.
                val onBackClick = remember(compose) { NavigateUpAction(compose, 11) as () -> Unit }
                val vm2 = fragment.viewModel
                val onRestaurantSelected = remember(vm2) { vm2::onRestaurantSelected }
                val vm3 = fragment.viewModel
                val onScheduleAhead = remember(vm3) { vm3::onScheduleAhead }
                val onEvent = remember(fragment) { fragment::handleEvents }

                Screen(
                    vm,
                    onBackClick,
                    onRestaurantSelected,
                    onScheduleAhead,
                    onEvent
                )
            }
        }
    }
}
