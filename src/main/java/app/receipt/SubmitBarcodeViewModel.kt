package app.receipt

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import app.analytics3.AnalyticsTracker
import app.barcode.ReceiptLookupUseCase
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.barcode.ReceiptFailure
import app.barcode.ReceiptSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import receiptentry.BarcodeSubmissionResponseError

class SubmitBarcodeViewModel(
    private val submitBarcode: ReceiptLookupUseCase,
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker,
    featureFlagRepository: FeatureFlagRepository
) : ViewModel() {

    private val _state = MutableStateFlow(
        State(
            title = if (featureFlagRepository.isFlagEnabled(FeatureFlag.UseComposeNavigation)) {
                // The typeMap lets toRoute decode the route's custom argument types.
                savedStateHandle.toRoute<ManualEntryRoute>(ManualEntryRoute.typeMap).title
            } else {
                savedStateHandle["title"]
            },
            error = null,
            loading = false,
            textFieldValue = TextFieldValue(),
            pointsRedeemedSuccess = null
        )
    )
    /**
     * Read-only view, so only this class can change the state.
     */
    val uiState = _state.asStateFlow()

    /** The field's text as typed; a new entry clears the last error. */
    fun setManualBarcodeEntryValue(value: TextFieldValue) {
        _state.update { it.copy(textFieldValue = value, error = null) }
    }

    /**
     * A code of the wrong length never reaches the server: the field shows the length error.
     * Otherwise the lookup runs once at a time (manual entry), and its points or failure land in
     * the state.
     */
    fun onSubmit() {
        val current = _state.value
        if (current.loading) return
        val code = current.textFieldValue.text.trim()
        if (!ReceiptCodeLength.isValid(code)) {
            _state.update { it.copy(error = LengthError) }
            return
        }
        _state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            val result = submitBarcode.lookupReceipt(code, true)
            _state.update {
                when (result) {
                    is ReceiptSuccess -> it.copy(loading = false, pointsRedeemedSuccess = result.points)
                    is ReceiptFailure -> it.copy(loading = false, error = ApiError(result))
                }
            }
        }
    }

    private val _pendingSubmissionRelaunch = MutableSharedFlow<ConsumableEvent<BarcodeSubmissionResponseError>>(
        extraBufferCapacity = 1
    )

    /**
     * What follows a closed error sheet: the screen leaves for a receipt that can't be tried again
     * and stays for any other refusal.
     */
    val pendingSubmissionRelaunch: SharedFlow<ConsumableEvent<BarcodeSubmissionResponseError>> =
        _pendingSubmissionRelaunch.asSharedFlow()

    /** Closing the error sheet leaves the entered code for another try, unless the code is spent. */
    fun onBottomSheetDismissed() {
        val failure = (_state.value.error as? ApiError)?.failure
        _state.update { it.copy(error = null) }
        if (failure != null) {
            _pendingSubmissionRelaunch.tryEmit(
                ConsumableEvent(BarcodeSubmissionResponseError.of(failure.failureType))
            )
        }
    }
}
