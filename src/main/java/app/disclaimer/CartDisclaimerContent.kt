package app.disclaimer

/**
 * Every text may be null, so callers must handle missing content.
 */
data class CartDisclaimerContent(
    val buttonText: String?,
    val dialogTitle: String?,
    val dialogBody: String?
) {
    /** The dialog's title under the cart content's name. */
    val title: String? get() = dialogTitle

    /** The dialog's body under the cart content's name. */
    val text: String? get() = dialogBody
}
