/*
 * Bundles everything the camera scan screen draws and reacts to: display strings, torch state,
 * loading and error flags, the placeholder frame and one callback per user action.
 * ScanScreenContent hands the whole object to both the sheet and the body composables.
 */
package app.scanreceipt

import app.barcode.RedeemReceiptErrorState
import app.compose2.SheetStatePair
import app.tasks.CameraController
import android.graphics.Bitmap

/**
 * Equality is the data class default, and the lambda properties compare by reference, so two
 * states built with fresh lambda instances are unequal even when every string and flag matches.
 */
data class CameraScanScreenState(
  val title: String,
  val cameraController: CameraController,
  val torchState: FlashState,
  val toggleTorchState: () -> Unit,
  val torchToggleContentDescription: String,
  val onBackClick: () -> Unit,
  val onViewInstructionsClicked: () -> Unit,
  val backButtonContentDescription: String,
  val cameraScanInstructions: String,
  val goToManualEntry: () -> Unit,
  val manualEntryButtonText: String,
  val showLoadingSpinner: Boolean,
  val redeemReceiptErrorState: RedeemReceiptErrorState?,
  val scaffoldState: SheetStatePair,
  val dismissErrorModal: () -> Unit,
  val placeholderImage: Bitmap?,
  val showPlaceholder: Boolean,
  val clearPlaceholder: () -> Unit
) {
  /**
   * Replaces the generated toString with a hand-written one listing every property in declaration
   * order; a property added to the constructor is missing here until added by hand.
   */
  override fun toString(): String {
    // The printed prefix is CameraScanReceiptScreenState, not the class name, so searching logs
    // for CameraScanScreenState finds nothing.
    return "CameraScanReceiptScreenState(title=" + title + ", cameraController=" + cameraController +
        ", torchState=" + torchState + ", toggleTorchState=" + toggleTorchState +
        ", torchToggleContentDescription=" + torchToggleContentDescription + ", onBackClick=" + onBackClick +
        ", onViewInstructionsClicked=" + onViewInstructionsClicked +
        ", backButtonContentDescription=" + backButtonContentDescription +
        ", cameraScanInstructions=" + cameraScanInstructions + ", goToManualEntry=" + goToManualEntry +
        ", manualEntryButtonText=" + manualEntryButtonText + ", showLoadingSpinner=" + showLoadingSpinner +
        ", redeemReceiptErrorState=" + redeemReceiptErrorState + ", scaffoldState=" + scaffoldState +
        ", dismissErrorModal=" + dismissErrorModal + ", placeholderImage=" + placeholderImage +
        ", showPlaceholder=" + showPlaceholder + ", clearPlaceholder=" + clearPlaceholder + ")"
  }
}
