package b2

/**
 * An enter transition's parts (the library's internal TransitionData: fade, slide, changeSize, scale, hold, and
 * the defaults mask). The callers give the scale part only; the others stay at their defaults (none).
 */
class m1_2(
    @Suppress("UNUSED_PARAMETER") fade: Any?,
    @Suppress("UNUSED_PARAMETER") slide: Any?,
    @Suppress("UNUSED_PARAMETER") changeSize: Any?,
    scale: c1_2?,
    @Suppress("UNUSED_PARAMETER") hold: Any?,
    mask: Int,
) {
    @JvmField
    val scale: c1_2? = if (mask and 8 != 0) null else scale
}
