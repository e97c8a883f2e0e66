package app.compose2

/** ButtonDefaults under the second package name of e3 (see e3.o0_2). */
object o0_2 {
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, composer: Any, mask: Int) =
        e3.o0_2.a(containerColor, contentColor, composer, mask)
}
