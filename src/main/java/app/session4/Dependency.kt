package app.session4

import sessions.Subscriber
import sync.Lock2

/**
 * Represents a dependency for session management, including a mutex lock and a subscriber instance.
 *
 * @property mutex A [Lock2] instance used as the mutex of this dependency.
 * @property subscriber An optional instance of [Subscriber].
 *                      It can be null if no subscriber is set.
 */
data class Dependency(
    val mutex: Lock2,
    var subscriber: Subscriber? = null
)
