/*
 * Carries a fee's description, its amount and an optional replacement display text.
 */
package app.menu4

data class DisplayedFee(
    val description: String,
    val amount: Float,
    val displayTextOverride: String?
) {}
