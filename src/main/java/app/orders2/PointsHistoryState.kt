/*
 * Points history section: visibility flag, texts and the button's click callback.
 */
package app.orders2

internal data class PointsHistoryState(
  val showPointsHistory: Boolean,
  val heading: String,
  val subtitle: String,
  val pointsHistoryButtonText: String,
  val onPointsHistoryClick: () -> Unit,
)
