package app.renlavik

/**
 * The edit-profile screen could not load the profile: it hands the hub an "editProfileLoadError"
 * fragment result, and the hub queues a new one of these events on [MyDqViewModel.events] (shown as
 * an error snackbar). [id] is stamped on each as it is queued.
 */
class MyDqResultEvent {
    @JvmField
    var id: String? = null
}
