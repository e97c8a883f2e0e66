/*
 * Renders the checkout contact info screen, with an integer variant choosing the step. Variant 0
 * applies the fragment's selected theme and runs variant 1 inside it. Any other variant reads the
 * view model's contact info, text field and error state and passes them to the screen content
 * inside a bottom sheet scaffold.
 */
package app.checkout.contactinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.sheet.BottomSheetScaffold
import app.ui.deals.collectStateFlowWithLifecycle
import com.selnonex.dairyqueen.features.checkout.contactinfo.CheckoutContactInfoFragment
import composables.ScreenContentLambda
import theme.ThemeProvider

/**
 * Composable lambdas created in CheckoutContactInfoFragment; [variant] selects which one runs.
 */
internal class CheckoutContactInfoLambda(
    private val variant: Int,
    private val fragment: CheckoutContactInfoFragment,
) {
    @Composable
    operator fun invoke() {
        // Only 0 is matched explicitly, so any other value renders the unthemed screen content.
        when (variant) {
            // Wraps the screen in the selected theme
            0 -> ThemeProvider(theme = fragment.getSelectedTheme.theme) { CheckoutContactInfoLambda(1, fragment).invoke() }
            // Screen content inside the bottom sheet scaffold
            else -> {
                // The cast throws if the fragment's view model is not a ContactInfoViewModel.
                val viewModel = fragment.viewModel.value as ContactInfoViewModel
                val contactInfo = viewModel.contactInfo.collectStateFlowWithLifecycle()
                val textFieldState = viewModel.textFieldState.collectStateFlowWithLifecycle()
                val errors = viewModel.errors.collectStateFlowWithLifecycle()

                // The scaffold's content argument is forwarded together with the current composer.
                BottomSheetScaffold(content = { ScreenContentLambda(fragment, errors, contactInfo, textFieldState, 1).invoke(it, currentComposer, 0) })
            }
        }
    }
}
