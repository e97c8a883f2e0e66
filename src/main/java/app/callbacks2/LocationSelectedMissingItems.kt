/*
 * Event type of LocationEventBase carrying a list of missing item strings.
 */
package app.callbacks2

data class LocationSelectedMissingItems(val missingItems: List<String>) : LocationEventBase()
