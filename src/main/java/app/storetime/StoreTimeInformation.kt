/*
 * Holds a store event's time, an optional day, and whether that day is today.
 */
package app.storetime

data class StoreTimeInformation(
  val eventTime: String,
  val eventDay: String?,
  val eventDayIsToday: Boolean
)
