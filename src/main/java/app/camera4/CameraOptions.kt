package app.camera4

/**
 * The graph's module of the camera pipe's options.
 * The application component (app.di2.AppComponent) is handed one instance when it is made and
 * keeps it; the bindings it provides carry no state of their own.
 */
class CameraOptions
