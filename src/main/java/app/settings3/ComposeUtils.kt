package app.settings3

import android.content.SharedPreferences

/**
 * Small shared steps the shrinker merged into one class: string building for generated toString bodies, a preference
 * write, and the name of an encoder state.
 */
object ComposeUtils {
    /** buildString(capacity) { append(text) }, the body of a generated adapter's toString. */
    @JvmStatic
    fun buildStringWithCapacity(capacity: Int, text: String): String =
        StringBuilder(capacity).append(text).toString()

    /** [first] followed by [second]; a null part adds nothing. */
    @JvmStatic
    fun concat(first: String?, second: String?): String = (first ?: "") + (second ?: "")

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun concatInt(prefix: String, value: Int): String = prefix + value

    /** Appends a value, a label, a flag and a second label (a step of a generated toString). */
    @JvmStatic
    fun appendAll(builder: StringBuilder, value: String?, label: String, flag: Boolean, nextLabel: String) {
        builder.append(value).append(label).append(flag).append(nextLabel)
    }

    /** Appends the exception's message to [builder] and logs the result. */
    @JvmStatic
    fun appendErrorMessage(error: Throwable, builder: StringBuilder) {
        builder.append(error.message)
        android.util.Log.e("ComposeUtils", builder.toString())
    }

    /** Writes [value] under [key] (a null value removes the key). */
    @JvmStatic
    fun putPreference(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /** The name of an encoder state (1-based, as the switches that read it number them). */
    @JvmStatic
    fun playerStateName(state: Int): String = when (state) {
        1 -> "CONFIGURED"
        2 -> "STARTED"
        3 -> "PAUSED"
        4 -> "STOPPING"
        5 -> "PENDING_START"
        6 -> "PENDING_START_PAUSED"
        7 -> "PENDING_RELEASE"
        8 -> "ERROR"
        9 -> "RELEASED"
        else -> "null"
    }
}
