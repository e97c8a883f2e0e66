package app.renlavik

/**
 * Equality includes onPointsClick, so equal text alone does not make two values equal.
 */
data class LoggedIn(
    val loggedInHeaderTitle: String,
    val loggedInHeaderSubtitle: String,
    val onPointsClick: () -> Unit,
    val userPointsString: String,
): MyDqScreens()
