/*
 * Event the view model queues: a save outcome, a load failure, or neither.
 */
package app.preferences

data class PopBack(
	val saveSuccess: Boolean? = null,
	val loadError: Boolean? = null,
)
