/*
 * Renders the app-feedback UI for one fragment as a two-argument function object whose branch is
 * chosen by kind. Kind 0 reads the fragment's selected theme and hands ThemeProvider a new
 * instance of this class with kind 1, so the same class serves as both wrapper and content. Any
 * other kind collects the view model's combinedState and historyFlow, then builds or reuses nine
 * callbacks and passes them with both collected values to AppFeedbackScreen. Seven of those
 * callbacks are view-model method references and two are AppFeedbackFragmentAction objects. Both
 * branches gate their work on composer.O and call composer.R when it returns false.
 */
package app.feedback

import androidx.compose.ui.text.input.TextFieldValue
import app.theme.ThemeProvider
import app.ui.deals.collectStateFlowWithLifecycle
import com.selnonex.dairyqueen.features.mydq.appfeedback.AppFeedbackFragment

/**
 * The parameters are untyped Any?, so callers must pass an h3.s_2 and an Int; kind 0 selects the
 * themed wrapper and every other value, negatives included, selects the screen.
 */
class FeedbackContentFunction(
    val fragment: AppFeedbackFragment,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        // Both casts throw ClassCastException on null or on an argument of another type, before
        // any branch runs.
        val composer = p1 as h3.s_2
        val changed: Int = p2 as Int
        when(kind) {
            // Worked bits: changed = 3 gives O the arguments 1 and true, changed = 2 gives 0 and
            // false, and changed = 0 gives 0 and true; only a low two-bit value of exactly 2
            // yields false.
            0 -> 
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    // Read again each time this branch runs, so ThemeProvider gets whatever theme
                    // the fragment holds at that moment.
                    val themeOptions = fragment.getSelectedTheme.theme
                    // Wraps the screen content (kind 1) in the selected theme
                    ThemeProvider(
                        themeOptions,
                        p3.k_2.c(-738656797, FeedbackContentFunction(fragment, 1), composer),
                        composer,
                        0x30
                    )
                } else {
                    // Taken when O returns false; neither ThemeProvider nor the kind-1 content is
                    // called on this pass.
                    composer.R()
                }
            else -> 
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    // Both flows are passed to collectStateFlowWithLifecycle with the same
                    // composer before any callback block runs.
                    val uiStateHolder = collectStateFlowWithLifecycle(fragment.viewModel.combinedState, composer)
                    val recentFeedbackTicketsHolder =
                        collectStateFlowWithLifecycle(fragment.viewModel.historyFlow, composer)
                    // The declared type fixes what combinedState must emit, while the history
                    // value is left untyped and handed on as is.
                    val uiState: AppFeedbackUiState = uiStateHolder.value
                    val recentFeedbackTickets = recentFeedbackTicketsHolder.value

                    // Each callback is cached in the composition and only recreated when its owner changes
                    val markEventHandledOwner = fragment.viewModel
                    val markEventHandledOwnerChanged = composer.h(markEventHandledOwner)
                    var markEventHandled = composer.L()
                    // Each value returned by L is compared with h3.o_2.a by identity, and a match
                    // forces a new callback even when h returned false.
                    val empty = h3.o_2.a
                    // Example: on the first pass L returns h3.o_2.a, so a markEventHandled
                    // reference is built and passed to i0; on a later pass where h returns false,
                    // the value L returns is reused.
                    if (markEventHandledOwnerChanged || markEventHandled === empty) {
                        val reference = markEventHandledOwner::markEventHandled
                        composer.i0(reference)
                        markEventHandled = reference
                    }
                    // Only the Function1 shape is checked at runtime because the parameter type is
                    // erased, so a mismatch would surface only when the callback is called.
                    val onMarkEventHandled = markEventHandled as (AppFeedbackViewModel.Event) -> Unit

                    // Both fragment-action blocks test the same fragment with h, yet each keeps
                    // its own value, told apart only by the index 0 or 1 given to
                    // AppFeedbackFragmentAction.
                    val firstFragmentChanged = composer.h(fragment)
                    var firstFragmentAction = composer.L()
                    if (firstFragmentChanged || firstFragmentAction === empty) {
                        firstFragmentAction = AppFeedbackFragmentAction(fragment, 0)
                        composer.i0(firstFragmentAction)
                    }
                    val onFirstFragmentAction = firstFragmentAction as () -> Unit

                    val secondFragmentChanged = composer.h(fragment)
                    var secondFragmentAction = composer.L()
                    if (secondFragmentChanged || secondFragmentAction === empty) {
                        secondFragmentAction = AppFeedbackFragmentAction(fragment, 1)
                        composer.i0(secondFragmentAction)
                    }
                    val onSecondFragmentAction = secondFragmentAction as () -> Unit

                    val updateFullNameOwner = fragment.viewModel
                    val updateFullNameOwnerChanged = composer.h(updateFullNameOwner)
                    var updateFullName = composer.L()
                    if (updateFullNameOwnerChanged || updateFullName === empty) {
                        val reference = updateFullNameOwner::updateFullName
                        composer.i0(reference)
                        updateFullName = reference
                    }
                    val onUpdateFullName = updateFullName as (TextFieldValue) -> Unit

                    val updatePhoneNumberOwner = fragment.viewModel
                    val updatePhoneNumberOwnerChanged = composer.h(updatePhoneNumberOwner)
                    var updatePhoneNumber = composer.L()
                    if (updatePhoneNumberOwnerChanged || updatePhoneNumber === empty) {
                        val reference = updatePhoneNumberOwner::updatePhoneNumber
                        composer.i0(reference)
                        updatePhoneNumber = reference
                    }
                    val onUpdatePhoneNumber = updatePhoneNumber as (TextFieldValue) -> Unit

                    val updateEmailAddressOwner = fragment.viewModel
                    val updateEmailAddressOwnerChanged = composer.h(updateEmailAddressOwner)
                    var updateEmailAddress = composer.L()
                    if (updateEmailAddressOwnerChanged || updateEmailAddress === empty) {
                        val reference = updateEmailAddressOwner::updateEmailAddress
                        composer.i0(reference)
                        updateEmailAddress = reference
                    }
                    val onUpdateEmailAddress = updateEmailAddress as (TextFieldValue) -> Unit

                    val ratingChosenOwner = fragment.viewModel
                    val ratingChosenOwnerChanged = composer.h(ratingChosenOwner)
                    var ratingChosen = composer.L()
                    if (ratingChosenOwnerChanged || ratingChosen === empty) {
                        // Here the reference is assigned before i0 rather than after; the result
                        // is the same because the same object is both passed and kept.
                        ratingChosen = ratingChosenOwner::ratingChosen
                        composer.i0(ratingChosen)
                    }
                    val onRatingChosen = ratingChosen as (Int) -> Unit

                    val updateFeedbackOwner = fragment.viewModel
                    val updateFeedbackOwnerChanged = composer.h(updateFeedbackOwner)
                    var updateFeedback = composer.L()
                    if (updateFeedbackOwnerChanged || updateFeedback === empty) {
                        val reference = updateFeedbackOwner::updateFeedback
                        composer.i0(reference)
                        updateFeedback = reference
                    }
                    val onUpdateFeedback = updateFeedback as (TextFieldValue) -> Unit

                    val trySubmissionOwner = fragment.viewModel
                    val trySubmissionOwnerChanged = composer.h(trySubmissionOwner)
                    var trySubmission = composer.L()
                    if (trySubmissionOwnerChanged || trySubmission === empty) {
                        val reference = trySubmissionOwner::trySubmission
                        composer.i0(reference)
                        trySubmission = reference
                    }

                    // Arguments are positional, and name, phone, email and feedback updaters share
                    // the type (TextFieldValue) -> Unit, so reordering them would still compile
                    // but route edits to the wrong field.
                    AppFeedbackScreen(
                        uiState,
                        recentFeedbackTickets,
                        onMarkEventHandled,
                        onFirstFragmentAction,
                        onSecondFragmentAction,
                        onUpdateFullName,
                        onUpdatePhoneNumber,
                        onUpdateEmailAddress,
                        onRatingChosen,
                        onUpdateFeedback,
                        trySubmission as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    // This mirrors the kind-0 fallback: no flow is collected and no callback is
                    // built on this pass.
                    composer.R()
                }
        }
    }
}
