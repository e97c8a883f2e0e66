package app.cart3

import app.menu4.Metadatum5

/**
 * How the guest receives the order. The declaration order matters: callers branch on the ordinal
 * (the first three are immediate handoffs at the store, dine-in and dispatch are not) and parcels
 * store the constant name.
 */
enum class DeliveryMode {
    PICKUP_INSIDE,
    ELVETRO,
    DRIVE_THRU,
    DINE_IN,
    DISPATCH;

    companion object {
        /**
         * Maps a menu metadata entry naming a handoff method to its mode, ignoring case; a value
         * that names no mode gives null.
         */
        fun fromMetadatum(metadatum: Metadatum5): DeliveryMode? {
            return when (metadatum.value.lowercase()) {
                "pickup" -> PICKUP_INSIDE
                "elvetro" -> ELVETRO
                "drivethru" -> DRIVE_THRU
                "dinein" -> DINE_IN
                "dispatch", "delivery" -> DISPATCH
                else -> null
            }
        }
    }
}
