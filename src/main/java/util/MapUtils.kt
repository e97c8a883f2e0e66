package util

/** Kotlin's map builders as static members for the Java callers. */
object MapUtils {
    /** A read-only map of the single [pair]. */
    @JvmStatic
    fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)
}
