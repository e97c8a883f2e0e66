package app.constraint

import app.settings3.AppPreferences

/**
 * The app's preference store as handed to the sign-up view model and the analytics traits
 * builder; both read it through [preferences] (the builder by its other name, [appPreferences]).
 */
class AppSettings(@JvmField val preferences: AppPreferences) {

    val appPreferences: AppPreferences
        get() = preferences
}
