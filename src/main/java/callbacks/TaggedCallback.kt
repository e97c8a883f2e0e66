package callbacks

/**
 * A callback that wraps [target]; [kind] says which behaviour it serves. TaggedDelegate's deep-link holder
 * (kind 5) wraps the DeepLinkManager in one of kind 7; nothing reads it back yet.
 */
class TaggedCallback(@JvmField val target: Any?, @JvmField val kind: Int)
