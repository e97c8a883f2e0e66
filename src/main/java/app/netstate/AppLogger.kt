package app.netstate

import timber.log.Timber

/**
 * Local warnings of the app's own plumbing (live data, observers); they are not crash reports.
 */
object AppLogger {

    @JvmStatic
    fun warn(message: String, throwable: Throwable?) {
        Timber.tag(AppFlow.Unnamed.tag).w(throwable, "%s", message)
    }
}
