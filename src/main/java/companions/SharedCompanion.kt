package companions

/**
 * Companion shared by several classes, told apart by [type].
 */
class SharedCompanion(@JvmField val type: Int)
