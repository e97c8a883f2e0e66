package app.callbacks2

/**
 * The map's filter button action (ReceiptCoroutine kind 6) under the name its compiled caller uses: the action to
 * the filter screen with the map's restaurants and the applied amenities.
 */
typealias ShowLocationListAction = FindLocationToFilterAction
