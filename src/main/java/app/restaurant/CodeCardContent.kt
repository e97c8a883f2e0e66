package app.restaurant

/**
 * What a restaurant card renders in its location-action slot: a button that selects the restaurant
 * ([SelectLocation]) or a [Warning] explaining why it can't be selected.
 */
sealed class CodeCardContent
