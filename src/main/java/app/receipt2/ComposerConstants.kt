package app.receipt2

/**
 * What the receipt screen shows: [EmptyContent] until the order and its restaurant are both
 * known, then [ReceiptLoaded].
 */
sealed class ComposerConstants

/** The order or its restaurant is not known yet, so the receipt shows no content. */
object EmptyContent : ComposerConstants() {
    override fun toString(): String = "Content"
}
