package config2

import data.LocaleProvider
import remoteconfig.RemoteConfigService

/**
 * Plain holder that pairs the remote config service with the locale provider.
 */
class RemoteConfigLocaleSnapshot(
    val firebaseRemoteConfigService: RemoteConfigService,
    val localeProvider: LocaleProvider,
) {
    /** The remote config service, under the name the onboarding welcome screen's legal links read it by. */
    val remoteConfigRepository: RemoteConfigService get() = firebaseRemoteConfigService

    /** The locale provider, which the legal links ask for the app's country. */
    val countryProvider: LocaleProvider get() = localeProvider
}
