package wrappers

/** A component factory wrapped together with the component's name; [kind] picks the wrapper. */
class TaggedFactory(@JvmField val kind: Int, @JvmField val name: String, @JvmField val target: Any)
