package app.renlavik

/**
 * The my-DQ hub's header: the guest's sign-in prompt ([Guest]) or the signed-in user's greeting
 * and points ([LoggedIn]). The hub picks one by whether a user is signed in and draws it by its
 * type.
 */
sealed class MyDqScreens {
    /** The hub's composables (MyDqScreens.kt) as the compiled content calls them: `MyDqScreens.MyDqScreen(..)`. */
    companion object
}

/** The header state under the name the hub's screen builder (MyDqScreens.kt) uses. */
typealias MyDqHeaderState = MyDqScreens

/** The header state under the name the hub's screen state holds it by. */
typealias MyDqScreensUiState = MyDqScreens
