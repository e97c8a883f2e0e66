package app.rules

/** A remote-config rule: the remote config and the key number it reads (8). */
class ConfigRule(
    @JvmField val remoteConfig: Any?,
    @JvmField val key: Int,
)
