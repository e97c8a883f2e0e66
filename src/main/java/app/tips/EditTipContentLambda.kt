/*
 * Builds the edit-tip screen inside the fragment's selected theme from two lifecycle-aware flows
 * on the fragment's view model. uiState supplies the suggested tips, the selected option and the
 * submitting flag, while suggestedTipsState supplies a list of pending events. On each
 * recomposition that state becomes an EditTipScreenState with resolved strings and click handlers
 * that call back into setSelectedTipOption, submit or the fragment's goBack. Pending events go to
 * EditTipEffectLambda inside a LaunchedEffect, which shows a snackbar or navigates back and then
 * marks the event handled.
 */
package app.tips

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.actions.EditTipAppBarState
import app.common.actions.EditTipOptionsState
import app.common.actions.TipDisplay
import app.theme.ThemeProvider
import app.ui.components.LoadingOverlay
import com.selnonex.dairyqueen.features.checkout.edittip.EditTipFragment
import com.selnonex.dairyqueen.production.R
import kotlinx.collections.immutable.toImmutableList

class EditTipContentLambda(
    private val fragment: EditTipFragment
) {

    @Composable
    operator fun invoke() {
        ThemeProvider(fragment.getSelectedTheme.theme) {
            val viewModel = fragment.viewModel.value
            // Both flows are collected only while the lifecycle is at least STARTED, and each new
            // value recomposes this block.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            val suggestionsState = viewModel.suggestedTipsState.collectAsStateWithLifecycle()
            val vmState = uiState.value
            val events = suggestionsState.value
            val setSelectedTipOption: (TipOption) -> Unit = viewModel::setSelectedTipOption
            val goBack: () -> Unit = fragment::goBack
            val submitTip: () -> Unit = viewModel::submit
            val handleEvent: (TipsViewModel.Event) -> Unit = viewModel::markEventHandled

            val scope = rememberCoroutineScope()
            // Remembered so the scaffold and the effect share the same host across recompositions;
            // a fresh instance each time would lose a snackbar that is already showing.
            val snackbarHostState = remember { SnackbarHostState() }
            val errorMessage = stringResource(R.string.checkout_edit_tip_error_message)
            // The effect object is rebuilt only when one of its inputs changes, so the block the
            // LaunchedEffect launches holds the current event list and callbacks.
            val effect = remember(events, scope, snackbarHostState, errorMessage, goBack, handleEvent) {
                EditTipEffectLambda(events, scope, goBack, handleEvent, snackbarHostState, errorMessage)
            }
            // Keyed on events alone: a new event list cancels the running block and starts the
            // effect again, while an unchanged list leaves it running across recompositions.
            LaunchedEffect(key1 = events, block = effect)

            // The handlers below capture the option selected in this composition; a change of
            // selection recomposes and recreates them, so each check sees the current value.
            val selectedTipOption = vmState.selectedTipOption
            // Switching to Other starts with an empty field and no error; clicking it again while
            // it is already selected keeps the typed amount.
            val onOtherOptionClick = {
                if (selectedTipOption !is OtherTipOption) {
                    setSelectedTipOption(OtherTipOption(TextFieldValue(""), false))
                }
            }
            // Typing is ignored unless Other is selected. The error flag is the inverse of
            // isValidTipAmount, so an emptied field shows no error, while text that fails the
            // check, such as an amount above 999.99, does.
            val onOtherInputChange = { amount: TextFieldValue ->
                if (selectedTipOption is OtherTipOption) {
                    setSelectedTipOption(OtherTipOption(amount, !isValidTipAmount(amount.text)))
                }
            }
            // Clearing empties the field and removes the error but keeps Other selected.
            val onOtherInputClear = {
                if (selectedTipOption is OtherTipOption) {
                    setSelectedTipOption(OtherTipOption(TextFieldValue(""), false))
                }
            }
            val onTipOptionClick = { option: TipOption -> setSelectedTipOption(option) }

            // Each suggested tip is paired with the current selection so its display can compare
            // against it; the Other field shows the typed amount only while Other is selected, and
            // shows its error only when that option carries validationError.
            val screenState = EditTipScreenState(
                appBarState = EditTipAppBarState(
                    title = stringResource(R.string.checkout_edit_tip_title),
                    goBack = goBack,
                    goBackContentDescription = stringResource(
                        R.string.toolbar_close
                    ),
                    isSubmitting = vmState.isSubmitting
                ),
                header = stringResource(R.string.checkout_edit_tip_header),
                subHeader = stringResource(R.string.checkout_edit_tip_subheader),
                optionsState = EditTipOptionsState(
                    tipOptions = vmState.suggestedTips.map { tipOption ->
                        TipDisplay(
                            option = tipOption,
                            selectedTip = selectedTipOption
                        )
                    }.toImmutableList(),
                    onTipOptionClick = onTipOptionClick,
                    onOtherInputClear = onOtherInputClear,
                    onOtherOptionClick = onOtherOptionClick,
                    onOtherInputChange = onOtherInputChange,
                    isOtherOptionSelected = selectedTipOption is OtherTipOption,
                    otherInputFieldLabel = stringResource(R.string.checkout_tips_other_input_label),
                    otherOptionLabel = stringResource(
                        R.string.checkout_tips_other_option_label
                    ).uppercase(),
                    otherInputFieldValue = (
                        selectedTipOption as?
                            OtherTipOption
                        )?.amount ?: TextFieldValue(""),
                    otherInputErrorMessage = stringResource(R.string.checkout_edit_tip_error),
                    otherInputShowError = (
                        selectedTipOption as?
                            OtherTipOption
                        )?.validationError == true,
                    isSubmitting = vmState.isSubmitting
                ),
                applyTipButton = stringResource(R.string.checkout_edit_tip_apply_tip).uppercase(),
                onSubmit = submitTip,
                isSubmitting = vmState.isSubmitting,
                snackbarHostState = snackbarHostState
            )
            // Driven by the same isSubmitting flag that is also passed to the app bar, the options
            // and the apply button.
            LoadingOverlay(vmState.isSubmitting)
            EditTipScreen(state = screenState)
        }
    }
}
