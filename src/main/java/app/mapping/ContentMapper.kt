package app.mapping

/** One of the shrinker's merged mappers; [kind] says which (the start screen's tracker uses 6). */
class ContentMapper(@JvmField val kind: Int)
