package app.scanreceipt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.AnalyticsTracker
import app.barcode.ReceiptLookupUseCase
import app.featureflags.FeatureFlag2
import app.featureflags.FeatureFlagRepository
import app.location3.ContextHolder
import app.task.CoroutineTask
import app.ui2.SavedStateRoutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.barcode.ReceiptFailure
import app.barcode.ReceiptSuccess
import kotlinx.coroutines.launch

class CameraScanViewModel(
  navigator: BarcodeImageAnalyzer,
  submitBarcode: ReceiptLookupUseCase,
  savedStateHandle: SavedStateHandle,
  analytics: AnalyticsTracker,
  permissionsCheck: ContextHolder,
  featureFlagRepository: FeatureFlagRepository
) : ViewModel(), app.task.ScanPass {

  private val navigator: BarcodeImageAnalyzer
  private val submitBarcode: ReceiptLookupUseCase
  internal val analytics: AnalyticsTracker
  internal val permissionsCheck: ContextHolder
  internal var loadJob: Job? = null
  private val _uiState: MutableStateFlow<CameraScanUiState>
  val _stateFlow: StateFlow<CameraScanUiState>

  init {
    this.navigator = navigator
    this.submitBarcode = submitBarcode
    this.analytics = analytics
    this.permissionsCheck = permissionsCheck
    var title: String? = null
    // The title source depends on the flag. With compose navigation the typed CameraScanRoute is
    // decoded; otherwise the "title" argument key is read, which may be absent and yield null.
    if (featureFlagRepository.isFlagEnabled(FeatureFlag2.UseComposeNavigation)) {
      title = SavedStateRoutes.toRoute(savedStateHandle, CameraScanRoute::class, CameraScanRoute.typeMap).title
    } else {
      title = savedStateHandle.get<String>("title")
    }
    // The state starts in CollectionState with no placeholder image shown.
    val initialState = CameraScanUiState(
        title,
        CollectionState,
        PlaceholderImageState(image = null, isShown = false))
    // _uiState is assigned before the coroutine launches, so the job can read it from its first
    // step.
    _uiState = MutableStateFlow(initialState)
    _stateFlow = _uiState.asStateFlow()
    if (loadJob == null) {
      // viewModelScope cancels this job when the ViewModel is cleared.
      loadJob = viewModelScope.launch(block = CoroutineTask(this, null, 6))
    }
  }

  /** The screen state itself: the screen's function references (resume, clear placeholder) update it in place. */
  internal val uiState: MutableStateFlow<CameraScanUiState>
    get() = _uiState

  /** The analyzer the camera preview hands its frames to. */
  val imageAnalyzer: BarcodeImageAnalyzer
    get() = navigator

  /**
   * Clears the last result (a refusal's sheet closes), waits for the analyzer's next barcode, shows its frame in
   * place of the preview, then looks the code up: the points earned or the lookup's failure become the capture state.
   */
  override suspend fun scanAndLookUp() {
    _uiState.update { it.copy(captureState = CollectionState) }
    val scan = navigator.awaitScanResult()
    // The captured frame stays on screen with the spinner while the code is looked up.
    _uiState.update { it.copy(captureState = LoadingState, placeholderImage = PlaceholderImageState(scan.image, true)) }
    when (val lookup = submitBarcode.lookupReceipt(scan.barcode, false)) {
      is ReceiptSuccess -> _uiState.update { it.copy(captureState = PointsSuccess(lookup.points)) }
      is ReceiptFailure -> _uiState.update { it.copy(captureState = ScanFailure(lookup)) }
    }
  }
}
