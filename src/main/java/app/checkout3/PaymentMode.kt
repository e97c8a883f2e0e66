package app.checkout3

/**
 * How the order is paid: one card, or a gift card with a card paying the rest.
 */
enum class PaymentMode {
    CARD,
    SPLIT,
}

/** Where the payment choice stands: a card has been picked. */
enum class PaymentStatus {
    CARD_SELECTED,
}
