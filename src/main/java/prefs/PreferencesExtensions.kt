package prefs

import android.content.SharedPreferences

/** Writes (or, with null, removes) one string setting. */
fun SharedPreferences.setString(key: String, value: String?) {
    edit().putString(key, value).apply()
}
