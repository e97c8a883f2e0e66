package androidx.compose.ui.graphics

/** RectangleShapeKt: b = RectangleShape. */
object d0_2 {
    @JvmField
    val b: r0_2 = r0_2.of(RectangleShape)
}
