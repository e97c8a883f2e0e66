package app.config

/** A remote-config source over the remote config service or a payment use case. */
class RemoteConfigSource(@JvmField val source: Any?)
