package app.di2

/** The main activity's view model (the graph's view-model slot 38) under the name its coroutine bodies use. */
typealias MainActivityViewModel = SplashViewModel
