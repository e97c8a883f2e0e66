package app.tasks

/** CameraX's camera controller (camera-view), under the name the receipt camera screen's state imports. */
typealias CameraController = androidx.camera.view.CameraController
