package remoteconfig

/**
 * The app's remote-config service under the name the config holders, the loading screen and
 * checkout import it by: the remote-config repository, whose [app.config3.RemoteConfigRepository.remoteConfig]
 * they read values from.
 */
typealias RemoteConfigService = app.config3.RemoteConfigRepository
