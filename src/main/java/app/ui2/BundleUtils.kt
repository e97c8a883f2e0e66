/*
 * Compares and hashes Bundles by content rather than identity, recursing into nested Bundles and
 * comparing arrays element by element, and decodes a zig-zag encoded Int. areBundlesEqual and
 * hashBundle check the same value types in the same order, so each type is compared and hashed by
 * matching rules.
 */
package app.ui2

import android.os.Bundle

fun Bundle.areBundlesEqual(o: Bundle): Boolean {
    if (this === o) return true
    // A key missing from o reads as null there, so it fails the null check below unless this
    // Bundle also holds null for that key.
    if (this.size() != o.size()) return false

    for (key in this.keySet()) {
        val v1 = get(key)
        val v2 = o.get(key)
        if (v1 === v2) continue
        if (v1 == null || v2 == null) return false

        if (v1 is Bundle && v2 is Bundle) {
            if (!v1.areBundlesEqual(v2)) return false
        } else if (v1 is Array<*> && v2 is Array<*>) {
            // Object arrays use deep comparison, so nested arrays inside them are compared by
            // content as well.
            if (!v1.contentDeepEquals(v2)) return false
        } else if (v1 is ByteArray && v2 is ByteArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is ShortArray && v2 is ShortArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is IntArray && v2 is IntArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is LongArray && v2 is LongArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is FloatArray && v2 is FloatArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is DoubleArray && v2 is DoubleArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is CharArray && v2 is CharArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is BooleanArray && v2 is BooleanArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 != v2) {
            return false
        }
    }
    return true
}

fun Bundle.hashBundle(): Int {
    var result = 1

    for (key in this.keySet()) {
        val v = get(key)

        val elementHash = when (v) {
            is Bundle -> v.hashBundle()
            is Array<*> -> v.contentDeepHashCode()
            is ByteArray -> v.contentHashCode()
            is ShortArray -> v.contentHashCode()
            is IntArray -> v.contentHashCode()
            is LongArray -> v.contentHashCode()
            is FloatArray -> v.contentHashCode()
            is DoubleArray -> v.contentHashCode()
            is CharArray -> v.contentHashCode()
            is BooleanArray -> v.contentHashCode()
            else -> v?.hashCode() ?: 0
        }

        // Keys are not mixed in; the result depends only on the value hashes, taken in keySet
        // iteration order.
        result = 31 * result + elementHash
    }

    return result
}

fun decodeZigZag(i: Int): Int {
    // Maps 0, 1, 2, 3, 4 back to 0, -1, 1, -2, 2: for i = 3, (3 ushr 1) is 1 and -(3 and 1) is -1,
    // and 1 xor -1 is -2.
    return (i ushr 1) xor - (i and 1)
}
