package app

/** The view model the graph builds under this name (view-model slot 38): app.di2.SplashViewModel. */
typealias ProductDetailCoroutines = app.di2.SplashViewModel
