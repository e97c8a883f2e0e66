/*
 * Joins fixed text pieces with values into strings. Most helpers build in their own StringBuilder,
 * while the append helpers write into one the caller passes in. Nothing is kept between calls, so
 * they can be called in any order.
 */
package app.reflect

/** The app's string helpers (its toString bodies and the restaurant card's "City, ST"), as callers name them (ConfigHelpers.x). */
object ConfigHelpers {
    /**
     * A null value is appended as the text "null", so concatWithPrefix(null, "id=") gives
     * "id=null".
     */
    fun concatWithPrefix(value: Any?, prefix: String): String = StringBuilder(prefix).append(value).toString()

    fun concat3(first: String, second: String, third: String): String = first + second + third

    fun concat5(first: String, second: String, third: String, fourth: String, fifth: String): String =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

    /**
     * The list is appended through its own toString, so concatWithList("items=", ";", listOf(1,
     * 2)) gives "items=[1, 2];".
     */
    fun concatWithList(prefix: String, suffix: String, list: List<*>): String =
        StringBuilder(prefix).append(list).append(suffix).toString()

    /**
     * Returns the builder rather than a String, so the caller can append more before calling
     * toString; ("n=", "!", 42L) yields "n=42!".
     */
    fun concatWithLong(prefix: String, suffix: String, number: Long): StringBuilder =
        StringBuilder(prefix).append(number).append(suffix)

    fun appendAll(first: String, second: String, third: String, builder: StringBuilder, function: () -> Any?) {
        builder.append(function)
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    fun appendPairs(
        builder: StringBuilder,
        firstFunction: () -> Any?,
        firstText: String,
        secondFunction: () -> Any?,
        secondText: String,
    ) {
        builder.append(firstFunction)
        builder.append(firstText)
        builder.append(secondFunction)
        builder.append(secondText)
    }
}
