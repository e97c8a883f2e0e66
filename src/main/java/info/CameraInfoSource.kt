package info

/** The camera the feature groups are resolved for. */
interface CameraInfoSource {
    fun cameraId(): String
}
