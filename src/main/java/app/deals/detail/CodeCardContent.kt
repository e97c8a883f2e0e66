package app.deals.detail

/**
 * Content for the redeem-with-code card. orText falls back to "or".
 */
data class CodeCardContent(
    val redeemText: String,
    val barcodeBitmapString: String,
    val orText: String = "or",
    val redeemButtonText: String,
    val onRedeemWithCode: () -> Unit,
) {
    /** The card with the default "or" between the barcode and the button. */
    constructor(redeemText: String, barcodeBitmapString: String, redeemButtonText: String, onRedeemWithCode: () -> Unit) :
        this(redeemText, barcodeBitmapString, "or", redeemButtonText, onRedeemWithCode)
}
