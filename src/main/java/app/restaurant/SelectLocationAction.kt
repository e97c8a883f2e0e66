package app.restaurant

/**
 * A restaurant card button that selects the restaurant: its label and what tapping it does.
 */
data class SelectLocationAction(
    val text: String,
    val onClick: () -> Unit,
) : SerializerConfig()
