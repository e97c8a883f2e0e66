/*
 * Holds an order's ready time and date, and whether that is today.
 */
package app.content

data class DisplayOrderReadyTime(
    val readyTime: String?,
    val readyDate: String?,
    val readyTimeIsToday: Boolean
)
