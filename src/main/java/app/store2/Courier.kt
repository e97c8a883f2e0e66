package app.store2

/**
 * Delivery service partner that carries a dispatch order.
 */
enum class Courier {
    DoorDash,
    UberEats;

    companion object {
        /**
         * The name is lowercased and reduced to letters, so "Door-Dash" and "door dash" both give
         * DoorDash. The mock providers of the test environments map to the partner they stand
         * for; any other name gives null.
         */
        fun parseProvider(rawProvider: String?): Courier? {
            val parsed = rawProvider
                ?.lowercase()
                ?.filter { it.isLetter() }
                ?: return null
            return when {
                parsed.contains("doordash") || parsed.contains("mockprovider") -> DoorDash
                parsed.contains("uber") || parsed.contains("mockcanada") -> UberEats
                else -> null
            }
        }

        /**
         * Reads the delivery service name an order carries, such as "DoorDash" or "Uber Eats".
         */
        fun fromName(name: String?): Courier? = parseProvider(name)
    }
}
