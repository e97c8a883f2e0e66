package app.parcel2

/**
 * What tapping a dashboard promo opens. Content-card promos come from Braze; NONE does nothing.
 */
enum class PromoType {
    DEAL,
    PRODUCT,
    CATEGORY,
    WEBLINK,
    TAB,
    CONTENT_CARD,
    NONE;

    companion object {
        /** The content server's name for [WEBLINK]. */
        @JvmField
        val WEB_LINK = WEBLINK

        /** The content server's name for [CATEGORY]. */
        @JvmField
        val MENU_CATEGORY = CATEGORY
    }
}
