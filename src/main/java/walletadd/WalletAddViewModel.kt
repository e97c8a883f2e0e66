package walletadd

/** The view model the graph builds under this name (view-model slot 47): app.payment.NewCreditCardViewModel. */
typealias WalletAddViewModel = app.payment.NewCreditCardViewModel
