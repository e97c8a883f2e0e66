package app.remoteconfig

/** Refreshes the remote config: the API service and the locale provider. */
class RemoteConfigRefresher(
    @JvmField val apiService: Any?,
    @JvmField val localeProvider: Any?,
)
