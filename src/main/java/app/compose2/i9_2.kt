package app.compose2

/** material3 SurfaceKt under the second package name of e3 (see e3.i9_2). */
object i9_2 {
    @JvmStatic
    fun a(
        modifier: Any?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Any?, shadowElevation: Any?,
        border: Any?, content: Any?, composer: Any, changed: Int, mask: Int,
    ) = e3.i9_2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, mask)
}
