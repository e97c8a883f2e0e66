/*
 * Forwards hash-combining and string-concatenation helpers to HashCombiner under several names.
 * hash, hashWith and combine make the same call with the same arguments, so they always give
 * identical results.
 */
package hashing

import app.errors.HashCombiner

/** The outlined hash and toString steps (HashCombiner) under the name some callers use. */
object HashUtils {
    /** (hash + value.hashCode()) * multiplier. */
    @JvmStatic
    fun hash(hash: Int, multiplier: Int, value: Any?): Int = HashCombiner.combine(hash, multiplier, value)

    @JvmStatic
    fun hashWith(hash: Int, multiplier: Int, value: Any?): Int = HashCombiner.combine(hash, multiplier, value)

    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Any?): Int = HashCombiner.combine(hash, multiplier, value)

    /**
     * The seed is passed through unchanged, and a null string is accepted by this signature.
     */
    @JvmStatic
    fun hashCombineString(currentHashCode: Int, hashSeed: Int, string: String?): Int =
        HashCombiner.hashCombineString(currentHashCode, hashSeed, string)

    @JvmStatic
    fun concat(prefix: String, value: Any?, suffix: String): String = HashCombiner.concat(prefix, value, suffix)
}
