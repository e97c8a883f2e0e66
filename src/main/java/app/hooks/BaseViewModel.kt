package app.hooks

/** The screens' base view model, as base.BaseViewModel. */
typealias BaseViewModel = base.BaseViewModel
