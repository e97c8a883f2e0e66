/*
 * Returns the composable content of the new credit card screen. It wraps the card form in the
 * fragment's selected theme, feeds the form the view model's latest view state, and hands it the
 * view model's edit and save handlers; the back action navigates up through the nav controller
 * found from the ComposeView.
 */
package app.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.ui.deals.CreditCardForm
import app.ui.deals.collectStateFlowWithLifecycle
import com.selnonex.dairyqueen.features.checkout.newcard.NewCreditCardFragment
import theme.ThemeProvider

/* Content of the new credit card screen: the selected theme wrapping the card form. */
fun newCreditCardContent(
    fragment: NewCreditCardFragment,
    composeView: ComposeView
): @Composable () -> Unit = {
    ThemeProvider(fragment.getSelectedTheme.theme) {
        val viewState = fragment.viewModel.viewStateFlow.collectStateFlowWithLifecycle().value
        // The four text-field callbacks all take a TextFieldValue, so only their order here ties
        // each one to its field.
        CreditCardForm(
            viewState,
            { composeView.findNavController().navigateUp() },
            fragment.viewModel::onCreditCardNumberChanged,
            fragment.viewModel::onExpirationDateChanged,
            fragment.viewModel::onCvvChanged,
            fragment.viewModel::onZipCodeChanged,
            fragment.viewModel::onSaveForFutureUseChanged,
            fragment.viewModel::saveCard
        )
    }
}
