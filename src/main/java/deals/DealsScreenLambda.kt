/*
 * Wraps DealsScreen in the fragment's selected theme and wires in the fragment's view model and
 * navigation callbacks.
 */
package deals

import androidx.compose.runtime.Composable
import com.selnonex.dairyqueen.features.deals.list.DealsFragment
import theme.ThemeProvider

@Composable
fun DealsScreenLambda(fragment: DealsFragment) {
    ThemeProvider(fragment.getSelectedTheme.theme) {
        DealsScreen(
            vm = fragment.viewModel,
            viewDeal = fragment::viewDeal,
            viewActiveRedeemedDealBarcode = fragment::viewActiveRedeemedDealBarcode,
            onSignInSignUp = fragment::onSignInSignUp,
        )
    }
}
