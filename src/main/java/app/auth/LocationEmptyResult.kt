package app.auth

/**
 * There was no location, or one without coordinates, to search from; [th] says which.
 */
data class LocationEmptyResult(
    val th: Throwable,
) : NearbyLocationResult() {
    val throwable: Throwable
        get() = th
}
