package config2

import data.LocaleProvider
import remoteconfig.RemoteConfigService

/**
 * Plain holder that pairs the remote config service with the locale provider.
 */
class RemoteConfigLocaleSnapshot(
    val firebaseRemoteConfigService: RemoteConfigService,
    val localeProvider: LocaleProvider,
)
