package app.compose2

/** material3 TextKt under the second package name of e3 (see e3.sa_2). */
object sa_2 {
    /**
     * The same h3.z2_2 instance that e3.sa_2.a holds, read once when this object is initialised.
     */
    @JvmField
    val a: h3.z2_2 = e3.sa_2.a

    @JvmStatic
    fun b(
        text: String?, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Any, changed: Int, changed1: Int, mask: Int,
    ) = e3.sa_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask,
    )

    /**
     * Takes a value and content with the changed flags but no default mask.
     */
    @JvmStatic
    fun a(value: Any?, content: Any?, composer: Any, changed: Int) = e3.sa_2.a(value, content, composer, changed)
}
