package app.compose2

/** material3 IconKt under the second package name of e3 (see e3.m5_2). */
object m5_2 {
    @JvmStatic
    fun b(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any, changed: Int, mask: Int) =
        e3.m5_2.b(painter, contentDescription, modifier, tint, composer, changed, mask)

    @JvmStatic
    fun c(imageVector: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any, changed: Int, mask: Int) =
        e3.m5_2.c(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}
