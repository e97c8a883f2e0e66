package app.restaurant

/**
 * A restaurant card notice explaining why the restaurant can't be selected.
 */
data class WarningAction(
    val message: String,
) : SerializerConfig()
