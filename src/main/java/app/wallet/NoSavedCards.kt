package app.wallet

import app.ui2.FontConstants

/**
 * Equality compares only title and subtitle, because the icon is not a property.
 */
data class NoSavedCards(
    val title: String,
    val subtitle: String,
) : FontConstants() {
    /**
     * The icon id is fixed, so every instance prints the same icon.
     */
    override fun toString(): String =
        "NoSavedCards(icon=2131230964, title=$title, subtitle=$subtitle)"

    // The fixed icon resource id is folded into the starting value
    override fun hashCode(): Int = (1643650444 + title.hashCode()) * 31 + subtitle.hashCode()
}
