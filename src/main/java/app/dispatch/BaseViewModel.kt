package app.dispatch

/** The screens' base view model, as base.BaseViewModel. */
typealias BaseViewModel = base.BaseViewModel
