/*
 * Builds the manual receipt entry screen in two steps and adds a null-aware comparison. b reads
 * the view model's UI state, makes remembered callbacks bound to view model methods, launches two
 * effects and looks up string resources. It then packs all of this into a
 * ManualReceiptEntryScreenState and hands it to a, which places it into a scaffold with a bottom
 * sheet. Both composables open a restart group and, when a scope comes back, register a lambda
 * that reruns them with their original arguments. c stands apart and orders nullable Comparable
 * values with null first.
 */
@file:JvmName("ComparisonsKt")

package kotlin.comparisons

import actions.ActionReference
import androidx.compose.foundation.w0_2
import bindings.SetterReference
import app.camera.work.CameraSuspendLambda
import com.selnonex.dairyqueen.production.R
import lambdas.ComposableLambdas
import app.receipt.ApiError
import app.receipt.ManualEntryScaffoldLambda
import app.receipt.ManualReceiptEntryScreenState
import receipt.ManualReceiptEntryUiState
import app.receipt.ReceiptComposeLambda
import app.receipt.ReceiptCoroutine
import app.receipt.SubmitBarcodeViewModel
import receipt.Submitting
import resources.StringResources
import runtime.ComposerConstants
import runtime.Effects
import runtime.GroupComposer
import screens.ReceiptScreenRestartLambda
import app.sheet.ScaffoldComposables
import ui.ErrorDialogs
import ui.StateCollectors
import ui.Strings

/** Lays out the manual receipt entry screen for an already assembled [screenState]. */
public fun a(screenState: ManualReceiptEntryScreenState, composer: GroupComposer, changed: Int) {
    // The group key has to match across recompositions so the composer can find the stored state
    // of this call.
    composer.startRestartGroup(-1129267859)
    // Bit 4 marks screenState as changed and bit 2 as unchanged. For example, a changed state with
    // changed = 0 gives dirty = 4, so dirty and 3 is 0, not 2, and the body runs.
    val dirty = (if (composer.changed(screenState)) 4 else 2) or changed
    // The body runs when screenState changed. When it is unchanged, dirty and 3 equals 2, and
    // whether it is skipped rests on shouldExecute.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        ScaffoldComposables.scaffold(
            ComposableLambdas.rememberLambda(-57478245, ManualEntryScaffoldLambda(screenState), composer),
            ComposableLambdas.rememberLambda(1941064876, ReceiptComposeLambda(screenState, 0), composer),
            null,
            0.0f,
            screenState.bottomSheetState,
            null,
            ComposableLambdas.rememberLambda(-1160231452, ReceiptComposeLambda(screenState, 1), composer),
            composer,
            1572918,
            44
        )
    } else {
        // Skipping leaves the groups recorded last time in place.
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The stored block reruns this function with the caller's changed value rather than the
        // computed dirty value.
        scope.updateBlock = ManualEntryScaffoldLambda(screenState, changed)
    }
}

/**
 * Binds [manualReceiptEntryViewModel] to the manual receipt entry screen: starts its work, reports earned points
 * through [onPointsEarnedSuccess] and shows failures in an error dialog.
 */
public fun b(
    manualReceiptEntryViewModel: SubmitBarcodeViewModel,
    onBackPressed: () -> Unit,
    onViewInstructionsClick: () -> Unit,
    onPointsEarnedSuccess: (Int) -> Unit,
    composer: GroupComposer,
    changed: Int
) {
    // Each parameter owns two bits: the low bit means unchanged and the high bit means changed,
    // for example 1024 and 2048 for onPointsEarnedSuccess.
    composer.startRestartGroup(-129917679)
    // Bit flags recording which arguments changed since the last composition
    val dirty = changed or (if (composer.changedInstance(manualReceiptEntryViewModel)) 4 else 2) or
        (if (composer.changedInstance(onBackPressed)) 32 else 16) or
        (if (composer.changedInstance(onViewInstructionsClick)) 256 else 128) or
        (if (composer.changedInstance(onPointsEarnedSuccess)) 2048 else 1024)
    // 0x493 is 1171 and 1170 is 2 + 16 + 128 + 1024. So the test fails only when all four
    // parameters are unchanged and bit 1 is clear. With changed = 0 and nothing new, dirty is
    // exactly 1170 and the body may be skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val viewModelChanged = composer.changedInstance(manualReceiptEntryViewModel)
        var loadEffect = composer.rememberedValue()
        val empty = ComposerConstants.empty
        // The effect is rebuilt when the view model instance is new or the slot still holds the
        // empty marker, as on the first composition. The three references below follow the same
        // pattern.
        if (viewModelChanged || loadEffect === empty) {
            loadEffect = ReceiptCoroutine(manualReceiptEntryViewModel, null, 0)
            composer.updateRememberedValue(loadEffect)
        }
        // The key is Unit, so a change of key never restarts this effect.
        Effects.launchedEffect(composer, Unit, loadEffect as Function2<*, *, *>)
        // Every later value in this body comes from this snapshot of the collected state.
        val value = StateCollectors.collectStateFlowWithLifecycle(manualReceiptEntryViewModel.uiState, composer)
            .value as ManualReceiptEntryUiState
        val submitChanged = composer.changedInstance(manualReceiptEntryViewModel)
        var submitReference = composer.rememberedValue()
        if (submitChanged || submitReference === empty) {
            val reference = ActionReference(
                0, manualReceiptEntryViewModel, SubmitBarcodeViewModel::class.java, "onSubmit", "onSubmit()V", 0, 14
            )
            composer.updateRememberedValue(reference)
            submitReference = reference
        }
        val onSubmitClick = submitReference as Function0<*>
        val updateChanged = composer.changedInstance(manualReceiptEntryViewModel)
        var updateReference = composer.rememberedValue()
        if (updateChanged || updateReference === empty) {
            val reference = SetterReference(
                1, manualReceiptEntryViewModel, SubmitBarcodeViewModel::class.java, "setManualBarcodeEntryValue",
                "setManualBarcodeEntryValue(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 10
            )
            composer.updateRememberedValue(reference)
            updateReference = reference
        }
        val onLoyaltyNumberEntryUpdate = updateReference as Function1<*, *>
        val dismissChanged = composer.changedInstance(manualReceiptEntryViewModel)
        var dismissReference = composer.rememberedValue()
        if (dismissChanged || dismissReference === empty) {
            val reference = ActionReference(
                0, manualReceiptEntryViewModel, SubmitBarcodeViewModel::class.java, "onBottomSheetDismissed",
                "onBottomSheetDismissed()V", 0, 15
            )
            composer.updateRememberedValue(reference)
            dismissReference = reference
        }
        val onBottomSheetDismissed = dismissReference as Function0<*>
        val failureChanged = composer.changedInstance(manualReceiptEntryViewModel)
        var failureReference = composer.rememberedValue()
        if (failureChanged || failureReference === empty) {
            val reference = w0_2(
                2, manualReceiptEntryViewModel, SubmitBarcodeViewModel::class.java, "recordManualEntryFailure",
                "recordManualEntryFailure(Lcom/selnonex/dairyqueen/features/scanreceipt/RedeemReceiptResult\$Failure;Ljava/lang/String;)V",
                0, 1
            )
            composer.updateRememberedValue(reference)
            failureReference = reference
        }
        val recordManualEntryFailure = failureReference as Function2<*, *, *>
        // Moves the onPointsEarnedSuccess bits up by 9. 1024 becomes 0x80000 and 2048 becomes
        // 0x100000, next to bits 4 to 9 of dirty.
        val paramFlags = (dirty and 0x3f0) or ((dirty shl 9) and 0x380000)
        val status = value.submitStatus
        val earnedPoints = value.earnedPoints
        val stateChanged = composer.changed(value)
        // If the callback changed, the masked bits are 0x100000, which equals 1048576, so the
        // effect is invalid. If it is unchanged, they are 0x80000: the xor gives 0x100000, which
        // is not greater than 1048576, so only a changed state can invalidate it.
        val pointsEffectInvalid = (((paramFlags and 0x380000) xor 0x180000) > 1048576 &&
            composer.changed(onPointsEarnedSuccess) || (paramFlags and 0x180000) == 1048576) or stateChanged
        var pointsEffect = composer.rememberedValue()
        if (pointsEffectInvalid || pointsEffect === empty) {
            pointsEffect = CameraSuspendLambda(value, onPointsEarnedSuccess, null, 3)
            composer.updateRememberedValue(pointsEffect)
        }
        // The effect uses earnedPoints as its key, so a new points value starts it again.
        Effects.launchedEffect(composer, earnedPoints, pointsEffect as Function2<*, *, *>)
        val isFailure = status is ApiError
        val failure = if (isFailure) status as ApiError else null
        // failure?.error is null unless the submit status is an ApiError.
        val errorDialog = ErrorDialogs.rememberErrorDialog(failure?.error, true, recordManualEntryFailure, composer, 48)
        // isFailure is passed to the sheet state, and onBottomSheetDismissed is passed as its
        // dismiss callback.
        val sheetState = ScaffoldComposables.rememberSheetState(0, composer, onBottomSheetDismissed, isFailure)
        var title = value.title
        // When the state has no title, the fallback instructions title is read inside its own
        // group.
        if (title == null) {
            title = StringResources.groupedString(
                composer, 575756930, R.string.receipt_scan_instructions_fallback_title, composer, false
            )
        } else {
            // Opening and closing an empty group here means both branches record a group.
            composer.startReplaceGroup(575756403)
            composer.endGroup(false)
        }
        val backLabel = Strings.stringResource(R.string.toolbar_back, composer)
        // Submitting is compared by equality here, while ApiError above is tested by type.
        val isSubmitting = status == Submitting
        val loyaltyNumberValue = value.loyaltyNumberValue
        val enterLoyaltyNumberLabel = Strings.stringResource(R.string.manual_entry_enter_loyalty_summary_number, composer)
        val instructions = Strings.stringResource(R.string.manual_entry_instructions, composer)
        val note = Strings.stringResource(R.string.manual_entry_note, composer)
        val loyaltyNumberLabel = Strings.stringResource(R.string.manual_entry_loyalty_summary_number, composer)
        val loyaltyNumberHint = Strings.stringResource(R.string.manual_entry_loyalty_summary_number, composer)
        val lengthError = Strings.stringResource(R.string.manual_entry_error_length, composer)
        val submitLabel = Strings.stringResource(R.string.widget_submit, composer)
        // changed = 0 makes a decide from its own check of the newly built screen state.
        a(
            ManualReceiptEntryScreenState(
                title, onBackPressed, onViewInstructionsClick, backLabel, onSubmitClick, onLoyaltyNumberEntryUpdate,
                isSubmitting, loyaltyNumberValue, enterLoyaltyNumberLabel, instructions, note, loyaltyNumberLabel,
                loyaltyNumberHint, lengthError, submitLabel, errorDialog, sheetState, onBottomSheetDismissed
            ),
            composer,
            0
        )
    } else {
        // The remembered slots and effects from the last composition stay as they were.
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The final argument 2 chooses this screen's rerun path in the shared restart lambda.
        scope.updateBlock = ReceiptScreenRestartLambda(
            manualReceiptEntryViewModel, onBackPressed, onViewInstructionsClick, onPointsEarnedSuccess, changed, 2
        )
    }
}

/**
 * Compares two nullable objects of type that implements [Comparable], in natural order, where `null` is considered
 * less than any other value.
 * @return zero if the objects are equal, a negative number if the first is less than the second, or a positive number
 * if the first is greater than the second.
 */
public fun <T : Comparable<T>> c(a: T?, b: T?): Int {
    // Identity also covers two nulls, which count as equal.
    if (a === b) return 0
    // A null first value ranks below any value: c(null, 5) returns -1 and c(3, null) returns 1.
    if (a == null) return -1
    if (b == null) return 1

    // Both values are non-null here, so the result comes from the type's own compareTo.
    return a.compareTo(b)
}
