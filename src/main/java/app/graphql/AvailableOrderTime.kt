/*
 * Holds one day and its list of order times, all nullable.
 */
package app.graphql

data class AvailableOrderTime(
  val day: String?,
  val times: List<String?>?,
)
