package strings

/** String steps the shrinker outlined, under the name the callers import. */
object StringUtils3 {

    /** At most the first [limit] characters of [text]. */
    @JvmStatic
    fun truncate(limit: Int, text: String): String = text.take(limit)
}
