/*
 * Pairs the redeem text with the barcode bitmap, which is carried as a string.
 */
package app.rewards.ui

data class CodeCardContent(
    val redeemText: String,
    val barcodeBitmapString: String
)
