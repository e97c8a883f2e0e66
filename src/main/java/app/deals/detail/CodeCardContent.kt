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
}
