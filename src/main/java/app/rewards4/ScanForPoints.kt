package app.rewards4

/**
 * The user wants to scan for points.
 *
 * @param state the display state for the view
 */
public data class ScanForPoints(
    val state: ScanScreenScanForPointsCardState,
) : ScanScreenAction()
