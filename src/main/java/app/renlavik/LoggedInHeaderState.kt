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

/** The signed-in header under the name the hub builds and draws it by. */
typealias LoggedInHeaderState = LoggedIn
