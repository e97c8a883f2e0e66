package app.network

/** The composable content of a slot: a composable lambda of the app (every [ComposableLambda] is one). */
interface ComposableContent
