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
}
