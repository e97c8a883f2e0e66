package app.base

/**
 * An API service holder, told apart by its constructor: over the Sift service, or over the remote
 * config with the key number it reads (14).
 */
class ApiService {
    @JvmField val source: Any?
    @JvmField val key: Int

    constructor(source: Any?) {
        this.source = source
        key = 0
    }

    constructor(remoteConfig: Any?, key: Int) {
        source = remoteConfig
        this.key = key
    }
}
