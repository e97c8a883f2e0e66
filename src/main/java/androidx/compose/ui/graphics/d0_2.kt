package androidx.compose.ui.graphics

/** RectangleShapeKt: b = RectangleShape; with ColorKt.Color(long) as d. */
object d0_2 {
    @JvmField
    val b: r0_2 = r0_2.of(RectangleShape)

    /** Color(long): the packed value of the colour of a 32-bit ARGB number. */
    @JvmStatic
    fun d(color: Long): Long = Color(color).value.toLong()
}
