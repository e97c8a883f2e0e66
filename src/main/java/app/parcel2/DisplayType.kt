package app.parcel2

/**
 * Who sees a dashboard promo: signed-in users, signed-out guests, or everyone.
 */
enum class DisplayType {
    SIGNED_IN,
    SIGNED_OUT,
    ALL;

    companion object {
        /** The content server's name for [SIGNED_OUT]. */
        @JvmField
        val GUEST = SIGNED_OUT
    }
}
