package app.support

/** The graph's camera settings module under the name the feedback screen imports. */
typealias CameraSettings = app.camera4.CameraSettings
