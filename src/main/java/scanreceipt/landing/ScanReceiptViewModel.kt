/*
 * Exposes a state flow that starts as Loading and, once collected, fetches the receipt
 * instructions and emits them as ScanReceiptContent.
 */
package scanreceipt.landing

import androidx.lifecycle.viewModelScope
import app.analytics3.AnalyticsTracker
import app.barcode.ScanReceiptInstructionsFetcher
import app.livedata.SingleEventLiveData
import app.location3.ContextHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import viewmodel.BaseViewModel

/**
 * The repository is kept only through the flow builder's capture, not as a property.
 */
class ScanReceiptViewModel(
    activityViewState: SingleEventLiveData,
    scanReceiptRepository: ScanReceiptInstructionsFetcher,
    val analytics: AnalyticsTracker,
    val permissionsCheck: ContextHolder
) : BaseViewModel(activityViewState) {
    // Loads the receipt copy while subscribed, starting from the loading state
    val uiState: StateFlow<ContentModelBase> = flow<ContentModelBase> {
        // Runs on each upstream start, so collecting again after the five-second stop fetches
        // again.
        emit(ScanReceiptContent(scanReceiptRepository.fetchInstructions()))
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            Loading
        )
}
