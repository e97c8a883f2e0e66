package camerastate

/** What the view-model graph hands the view models under this name (slots 0,13,27,69 take it as CameraSettings). */
typealias CouponLogTag = app.camera4.CameraSettings
