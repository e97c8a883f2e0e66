package app.renlavik

/**
 * The edit-profile screen could not load the profile: it hands the hub an "editProfileLoadError"
 * fragment result, and the hub queues this event on [MyDqViewModel.events] (shown as an error
 * snackbar). [id] is stamped afresh each time it is queued.
 */
object MyDqResultEvent {
    @JvmField
    var id: String? = null
}
