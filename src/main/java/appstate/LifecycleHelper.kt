package appstate

/** The app-lifecycle helper the loading screen holds; it holds no state of its own. */
class LifecycleHelper
