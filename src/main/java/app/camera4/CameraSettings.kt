package app.camera4

/**
 * The graph's module of the camera pipe's settings.
 * The application component (app.di2.AppComponent) is handed one instance when it is made and
 * keeps it; the bindings it provides carry no state of their own.
 */
class CameraSettings() {

    /** The form the sign-up view-model slot builds it in (CouponLogTag(0)); the kind changes nothing here. */
    constructor(kind: Int) : this()
}
