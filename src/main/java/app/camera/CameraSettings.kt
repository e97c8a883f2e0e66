package app.camera

/** The camera pipe's settings module under the name the sign-up and profile view models import. */
typealias CameraSettings = app.camera4.CameraSettings
