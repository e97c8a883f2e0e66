package app.settings3

/** The stored-values manager, as preferences.SharedPreferenceManager. */
typealias SharedPreferenceManager = preferences.SharedPreferenceManager
