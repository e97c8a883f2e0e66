package app.reflect

/**
 * The string helpers as members of one object, the form Kotlin and Java callers name them in
 * (ConfigHelpers.concat3(...)); the top-level functions of ConfigHelpers.kt do the same work.
 */
object ConfigHelpers {
    /** [first], [second] and [third] joined, e.g. ("Austin", ", ", "TX") gives "Austin, TX". */
    @JvmStatic
    fun concat3(first: String, second: String, third: String): String = first + second + third

    /** Appends [first], [firstText], [second] and [secondText] in order (a toString's middle part). */
    @JvmStatic
    fun appendPairs(builder: StringBuilder, first: Any?, firstText: String, second: Any?, secondText: String) {
        builder.append(first)
        builder.append(firstText)
        builder.append(second)
        builder.append(secondText)
    }
}
