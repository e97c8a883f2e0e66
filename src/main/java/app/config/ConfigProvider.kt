package app.config

/**
 * The configuration source the sign-up form takes twice (the graph passes its country-link holders,
 * kind 26: the remote strings and the locale provider): the form reads the remote strings as its
 * preference store and the locale provider as its locale configuration.
 */
typealias ConfigProvider = app.dispatch9.DispatchHolder
