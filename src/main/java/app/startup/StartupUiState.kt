package app.startup

/** What the loading screen shows or where it goes: a splash state, or a navigation. */
interface StartupUiState

/** The first run: go to onboarding. */
object NavigateToOnboarding : StartupUiState {
    override fun toString(): String = "NavigateToOnboarding"
}

/** The session is ready: go to the home screen. */
object NavigateToMain : StartupUiState {
    override fun toString(): String = "NavigateToMain"
}
