package app.session

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** The preference store the session tokens live in (one holder per store name in a process). */
typealias TaggedHolder = app.datastore.DataStoreHolder

/** The BFF token's key in the session store. */
internal val bffKey: Preferences.Key<String> = stringPreferencesKey("PREF_BFF_TOKEN")

/** The refresh token's key in the session store. */
internal val refreshKey: Preferences.Key<String> = stringPreferencesKey("PREF_REFRESH_TOKEN")

/** What the session manager tells its collector. */
sealed class SessionEvent {
    /** The tokens were dropped: the user must sign in again. */
    object SessionInvalidated : SessionEvent()
}

/** The refresh endpoint of the ordering API, under the name the graph binds it by. */
typealias SessionDataSource = RefreshService
