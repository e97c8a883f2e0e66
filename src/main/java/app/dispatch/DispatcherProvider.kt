package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatcher the graph hands to start-chain classes (CartCreator): its binding 157,
 * Dispatchers.IO.
 */
typealias DispatcherProvider = CoroutineDispatcher
