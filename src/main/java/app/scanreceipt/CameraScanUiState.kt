package app.scanreceipt

import app.ui.deals.CaptureState

data class CameraScanUiState(
  val title: String?,
  val captureState: CaptureState,
  val placeholderImage: PlaceholderImageState
) {
  /**
   * title can be null when no title argument was passed.
   */
  override fun toString(): String {
    return "State(title=" + title + ", captureState=" + captureState + ", placeholderImage=" + placeholderImage + ")"
  }
}
