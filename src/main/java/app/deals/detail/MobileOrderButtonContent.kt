/*
 * Pairs a button label with its click callback. Equality and hashing cover both fields, so two
 * instances are equal only if their callbacks also compare equal through the callbacks' own
 * equals.
 */
package app.deals.detail

class MobileOrderButtonContent(
    val text: String,
    val onClick: () -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as MobileOrderButtonContent
        return text == other.text && onClick == other.onClick
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "UseInMobileOrderButtonContent(text=$text, onClick=$onClick)"
    }
}
