/*
 * Holds the fee disclaimer modal's texts, optional fee list and dismiss callback, with
 * hand-written equality, hashing and text form over those five values.
 */
package app.cart4

data class DeliveryDetailsFeeDisclaimerModalState(
    val title: String,
    val description: String,
    val buttonText: String,
    val fees: List<*>?,
    val onClickDismiss: () -> Unit,
) {
    /**
     * Two states are equal only when all five properties match, the dismiss callback included.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is DeliveryDetailsFeeDisclaimerModalState) {
                if (title == other.title && fees == other.fees && description == other.description &&
                    buttonText == other.buttonText && onClickDismiss == other.onClickDismiss
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Mixes title, fees (0 when null), description and buttonText through b3.f_2.k and factor 31,
     * then adds the callback's hash last, unmultiplied.
     */
    override fun hashCode(): Int {
        val titleHash = b3.f_2.k(1643651591, 31, title)
        val textHash = b3.f_2.k(
            b3.f_2.k((titleHash + (fees?.hashCode() ?: 0)) * 31, 31, description),
            31,
            buttonText,
        )
        return onClickDismiss.hashCode() + textHash
    }

    /**
     * The icon entry is fixed text rather than a property, so it never affects equals or hashCode.
     */
    override fun toString(): String {
        val sb = StringBuilder("DeliveryDetailsFeeDisclaimerModalState(icon=2131231001, title=")
        sb.append(title)
        sb.append(", fees=")
        sb.append(fees)
        sb.append(", description=")
        g0.z0_2.m(sb, description, ", buttonText=", buttonText, ", onClickDismiss=")
        return g0.z0_2.g(sb, onClickDismiss, ")")
    }
}
