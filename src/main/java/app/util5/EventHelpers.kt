package app.util5

import android.content.SharedPreferences

/**
 * The helpers the analytics event factories and the sign-up screen use: the system text of an
 * error and a stored preference. The shrinker merged them into CommonHelpers; the event factories
 * are handed an instance (kind 6) and call the rest statically.
 */
class EventHelpers(@JvmField val kind: Int) {

    companion object {

        /**
         * The error's own message; a blank or missing message is replaced by the stack trace.
         * Null only for a null error.
         */
        @JvmStatic
        fun getErrorMessage(throwable: Throwable?): String? {
            if (throwable == null) return null
            val message = throwable.message
            return if (message.isNullOrBlank()) throwable.stackTraceToString() else message
        }

        @JvmStatic
        fun systemErrorMessage(throwable: Throwable?): String? = getErrorMessage(throwable)

        /** Stores [value] under [key]; a null value removes the key. */
        @JvmStatic
        fun putString(preferences: SharedPreferences, key: String, value: String?) {
            preferences.edit().putString(key, value).apply()
        }
    }
}
