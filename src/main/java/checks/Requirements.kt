package checks

/** The argument check the compiled code inlines (require) under the name its callers use. */
object Requirements {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
