package remotestrings

import remoteconfig.RemoteConfigClient

/**
 * The remote config's string values by key, as DispatchHolder reads the help and legal addresses.
 */
class RemoteStrings(private val remoteConfig: RemoteConfigClient) {

    fun get(key: String): String = remoteConfig.getString(key)
}
