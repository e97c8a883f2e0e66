package app.renlavik

/**
 * An outcome an account screen hands to the activity through [MyDqStateHolder.state] before it
 * closes; the main activity shows it as a success or error snackbar.
 */
sealed class MyDqEvent {
    companion object {
        /** Posted when the feedback screen closes after sending. */
        @JvmField
        val FEEDBACK_DISMISSED: MyDqEvent = FeedbackSuccess
    }
}

/** Profile or favorite-store changes were saved. */
object WidgetChangesSaved : MyDqEvent()

/** App feedback was sent. */
object FeedbackSuccess : MyDqEvent()

/** The password was changed. */
object PasswordEvent : MyDqEvent()

/** Communication preferences could not be saved. */
object PreferenceChangesError : MyDqEvent()

/** Communication preferences were saved. */
object PreferenceChangesSaved : MyDqEvent()

/** Communication preferences could not be loaded. */
object PreferenceLoadFailed : MyDqEvent()

/** The preference center's names for the same outcomes. */
val OptInSaved: MyDqEvent get() = PreferenceChangesSaved
val OptOutSaved: MyDqEvent get() = PreferenceChangesError
val LoadFailed: MyDqEvent get() = PreferenceLoadFailed
