package scanreceipt

/** The receipt camera screen's state under the name the camera screen imports. */
typealias ScanUiState = app.scanreceipt.CameraScanUiState
