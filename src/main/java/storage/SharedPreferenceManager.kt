package storage

/** The stored-values manager, as preferences.SharedPreferenceManager. */
typealias SharedPreferenceManager = preferences.SharedPreferenceManager
