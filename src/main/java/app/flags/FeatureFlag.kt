package app.flags

/** A remote-config feature flag: the remote config and the key number it reads (15). */
class FeatureFlag(
    @JvmField val remoteConfig: Any?,
    @JvmField val key: Int,
)
