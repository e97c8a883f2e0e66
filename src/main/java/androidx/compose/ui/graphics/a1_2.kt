package androidx.compose.ui.graphics

/**
 * TransformOrigin as the shrunk code holds it: the pivot fractions packed in a long (x in the high 32 bits, y in
 * the low, as the library packs them); b = TransformOrigin.Center.
 */
class a1_2(@JvmField val a: Long) {
    /** The library value. */
    fun origin(): TransformOrigin = of(a)

    override fun equals(other: Any?): Boolean = other is a1_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = of(a).toString()

    companion object {
        @JvmField
        val b: Long = pack(0.5f, 0.5f)

        /** The library TransformOrigin of a packed value. */
        @JvmStatic
        fun of(packed: Long): TransformOrigin =
            TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

        private fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
