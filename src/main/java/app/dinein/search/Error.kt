/*
 * Event carrying a failure for the screen to report.
 */
package app.dinein.search

data class Error(
  val throwable: Throwable
) : Event()
