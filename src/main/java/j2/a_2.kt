package j2

/**
 * foundation-layout's InlineClassHelper under its shrunk name (the library's function is internal):
 * a = throwIllegalArgumentException(message).
 */
object a_2 {
    @JvmStatic
    fun a(message: String): Unit = throw IllegalArgumentException(message)
}
