package giftcards

/** The view model the graph builds under this name (view-model slot 48): app.giftcard.NewGiftCardViewModel. */
typealias GiftCardViewModel = app.giftcard.NewGiftCardViewModel
