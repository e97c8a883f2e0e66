package app.restaurant

/**
 * Content for restaurant cards where a user needs to select a location before details can be shown.
 *
 * @param [buttonText] The text shown for the select button
 * @param [onClick] Listener called when the select button is tapped.
 */
data class SelectLocation(val buttonText: String, val onClick: () -> Unit) : CodeCardContent()
