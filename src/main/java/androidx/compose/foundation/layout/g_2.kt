package androidx.compose.foundation.layout

/** Arrangement: a Start, c Top, e Center, g SpaceBetween. */
object g_2 {
    @JvmField val a: b_2 = b_2.of(Arrangement.Start)
    @JvmField val c: b_2 = b_2.of(Arrangement.Top)
    @JvmField val e: b_2 = b_2.of(Arrangement.Center)
    @JvmField val g: b_2 = b_2.of(Arrangement.SpaceBetween)
}
