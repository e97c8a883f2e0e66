package rs

/**
 * A way to pay at checkout (a saved card, a new card or a gift card), with what the payment
 * sheet shows for it.
 */
interface CheckoutContext {
    /** Drawable of the card brand. */
    val cardImageResId: Int

    /** The last four digits of the card number, or the whole number when shorter. */
    val lastFourDigits: String

    /** The expiration shown for the card. */
    val expirationText: String
}
