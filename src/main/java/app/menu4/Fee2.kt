/*
 * A fee with description, amount and optional display override, printed by toString under the
 * label Fee.
 */
package app.menu4

data class Fee2(
    val description: String,
    val amount: Float,
    val displayTextOverride: String?
) {
    override fun toString(): String =
        "Fee(description=$description, amount=$amount, displayTextOverride=$displayTextOverride)"
}
