/*
 * Static checks callable from Java that return the checked value or throw at once. A null
 * reference gives NullPointerException, and a null or empty string or a false argument gives
 * IllegalArgumentException. A false state gives IllegalStateException with no message.
 */
package app.multi

/** Argument and state checks that throw at the first broken precondition. */
object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T {
        if (value == null) {
            throw NullPointerException("null reference")
        }
        return value
    }

    @JvmStatic
    fun checkNotEmpty(value: String?): String {
        // isNullOrEmpty smart-casts value to a non-null String, so it can be returned as String.
        if (value.isNullOrEmpty()) {
            throw IllegalArgumentException("Given String is empty or null")
        }
        return value
    }

    @JvmStatic
    fun checkNotEmpty(value: String?, message: Any): String {
        if (value.isNullOrEmpty()) {
            throw IllegalArgumentException(message.toString())
        }
        return value
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }

    /** The message comes first, then the condition. */
    @JvmStatic
    fun checkArgument(message: Any, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(message.toString())
        }
    }

    @JvmStatic
    fun equal(first: Any?, second: Any?): Boolean = first == second
}
