package app.scanreceipt

import app.ui.deals.CaptureState

data class CameraScanUiState(
  val title: String?,
  val captureState: CaptureState,
  val placeholderImage: PlaceholderImageState
) {
  /** The capture state under the name the camera screen reads. */
  val resource: CaptureState
    get() = captureState

  /** The placeholder frame under the name the camera screen reads. */
  val placeholder: PlaceholderImageState
    get() = placeholderImage

  /**
   * title can be null when no title argument was passed.
   */
  override fun toString(): String {
    return "State(title=" + title + ", captureState=" + captureState + ", placeholderImage=" + placeholderImage + ")"
  }
}
