package app.settings3

import android.content.SharedPreferences

/**
 * Writes [value] under [key] (a null value removes the key), as the consent repository stores the
 * OneTrust texts and the legal country code.
 */
fun SharedPreferences.saveString(key: String, value: String?) {
    ComposeUtils.putPreference(this, key, value)
}
