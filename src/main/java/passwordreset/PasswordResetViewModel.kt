package passwordreset

/** The view model the graph builds under this name (view-model slot 40): app.receipt.SubmitBarcodeViewModel. */
typealias PasswordResetViewModel = app.receipt.SubmitBarcodeViewModel
