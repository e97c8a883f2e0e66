package app.giftcard

/** The gift card could not be applied (the balance request failed or was refused): the sheet says so. */
object GiftCardEventApply : NewGiftCardViewModel.NewGiftCardEvent()

/** The gift card has nothing left on it: the sheet says so and nothing goes back to checkout. */
object GiftCardEventClose : NewGiftCardViewModel.NewGiftCardEvent()
