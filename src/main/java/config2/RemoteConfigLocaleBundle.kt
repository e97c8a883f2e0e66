package config2

import data.LocaleProvider
import remoteconfig.RemoteConfigService

/**
 * Only carries the remote config service and locale provider, with no logic.
 */
class RemoteConfigLocaleBundle(
    val firebaseRemoteConfigService: RemoteConfigService,
    val localeProvider: LocaleProvider,
)
