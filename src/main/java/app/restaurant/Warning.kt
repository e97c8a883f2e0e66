package app.restaurant

/**
 * Content for restaurant cards when they should express a [message] regarding a warning.
 *
 * @param [message] The text shown in this composable.
 */
data class Warning(val message: String) : CodeCardContent()
