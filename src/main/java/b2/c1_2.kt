package b2

/** An enter transition's scale part (the library's internal Scale): the start scale, its pivot (packed, a1_2) and its spec. */
class c1_2(@JvmField val scale: Float, @JvmField val transformOrigin: Long, @JvmField val animationSpec: Any?)
