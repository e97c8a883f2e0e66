package app.ui.deals

/**
 * State of the receipt scan camera: scanning or a failed capture.
 */
abstract class CaptureState
