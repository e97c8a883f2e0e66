package qf

/**
 * What the hosting activity shows over its screens: the loading overlay while a screen works, or
 * nothing once it is ready. An error keeps the throwable that ended the work.
 */
sealed class ActivityViewState {

    object Loading : ActivityViewState()

    object Ready : ActivityViewState()

    class Error(val throwable: Throwable) : ActivityViewState()
}
