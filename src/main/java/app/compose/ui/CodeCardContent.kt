package app.compose.ui

/**
 * The one base the search map's values share under this name: the camera targets ([ZoomState],
 * [CameraBoundsState]), the results content ([ResultsState], [NoResultsState]) and the
 * no-results button's style.
 */
abstract class CodeCardContent
