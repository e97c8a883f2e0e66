/*
 * Binary searches over the first size elements of an ascending int or long array. They return the
 * found index, or the inverted insertion point on a miss. The file also holds shared empty arrays
 * and throw helpers typed Nothing, so callers can use those helpers as expressions.
 */
package app.util

import java.util.NoSuchElementException

internal fun binarySearchInt(size: Int, element: Int, array: IntArray): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        // The unsigned shift keeps the midpoint correct even when low + high overflows Int.
        val mid = (low + high).ushr(1)
        val midVal = array[mid]
        val c = midVal.compareTo(element)
        if (c < 0) {
            low = mid + 1
        } else if (c > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // Returns the inverted insertion point: searching [1, 3, 5] for 4 ends with low = 2 and
    // returns -3, which is negative on every miss.
    return low.inv()
}

internal fun binarySearchLong(array: LongArray, size: Int, element: Long): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high).ushr(1)
        val midVal = array[mid]
        val c = midVal.compareTo(element)

        if (c < 0) {
            low = mid + 1
        } else if (c > 0) {
            high = mid - 1
        } else {
            return mid // key found
        }
    }
    return low.inv() // key not found, returning -(index insertion point) -1
}

internal val emptyInts = IntArray(0)

internal val emptyLongs = LongArray(0)

internal val emptyObjects = Array<Any?>(0) { null }

/**
 * PublishedApi lets public inline functions call this internal helper.
 */
@PublishedApi
internal fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

@PublishedApi
internal fun throwIndexOutOfBounds(message: String): Nothing {
    throw IndexOutOfBoundsException(message)
}

@PublishedApi
internal fun throwNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}
