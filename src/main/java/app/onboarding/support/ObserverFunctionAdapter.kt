package app.onboarding.support

import androidx.lifecycle.Observer

/**
 * Wraps this function as a lifecycle [Observer].
 */
internal fun <T> Function1<T, Unit>.ObserverFunctionAdapter(): Observer<T> =
    Observer(this)
