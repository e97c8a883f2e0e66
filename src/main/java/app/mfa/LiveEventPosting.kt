package app.mfa

import sg.SingleLiveEvent

/** Hands an event to the live event from any thread; observers get it on the main thread. */
internal fun <T> SingleLiveEvent<T>.post(value: T) {
    postValue(value)
}
