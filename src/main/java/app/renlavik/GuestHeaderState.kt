package app.renlavik

/**
 * Data-class equality includes onSignInClick, so Guests holding different lambda instances can
 * compare unequal.
 */
data class Guest(
    val loggedOutHeader: String,
    val loggedOutSubtitle: String,
    val loggedOutSecondSubtitle: String,
    val signInButtonText: String,
    val onSignInClick: () -> Unit,
): MyDqScreens()

/** The guest header under the name the hub builds and draws it by. */
typealias GuestHeaderState = Guest
