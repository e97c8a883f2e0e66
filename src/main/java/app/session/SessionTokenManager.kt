package app.session

import androidx.datastore.preferences.core.edit
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagRepository
import app.netstate.Insights
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Holds the bff and refresh tokens in the preference store and emits session events to whoever
 * collects events.
 */
class SessionTokenManager(
    private val dataStore: TaggedHolder,
    private val featureFlags: FeatureFlagRepository,
) {
    /**
     * Each event sent here reaches only one collector, because receiveAsFlow splits a channel
     * between collectors rather than copying to each.
     */
    private val eventChannel = Channel<SessionEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    suspend fun getTokenFlow(): String? {
        return dataStore.store.data.map { it[bffKey] }.first()
    }

    /**
     * A session counts as authenticated only while both the bff token and the refresh token are
     * stored.
     */
    suspend fun isAuthenticated(): Boolean {
        if (getTokenFlow() == null) {
            return false
        }
        val refreshToken = dataStore.store.data.map { it[refreshKey] }.first()

        return refreshToken != null
    }

    suspend fun saveTokens(bffToken: String, refreshToken: String) {
        val isFeatureEnabled = featureFlags.isFlagEnabled(FeatureFlag.UseBffTokens)

        // With the flag off, the call returns without writing, and tokens already stored stay
        // untouched.
        if (!isFeatureEnabled) {
            Insights.log(4, "BFF Tokens feature flag is disabled, not storing new tokens")
            return
        }
        Insights.log(4, "Storing new tokens")
        dataStore.store.edit { prefs ->
            prefs[bffKey] = bffToken
        }
        // A separate edit from the bff token, so a reader can briefly see the new bff token next
        // to the previous refresh token.
        dataStore.store.edit { prefs ->
            prefs[refreshKey] = refreshToken
        }
    }

    /** The stored refresh token, null when signed out. */
    suspend fun getRefreshToken(): String? {
        return dataStore.store.data.map { it[refreshKey] }.first()
    }

    suspend fun clearTokens() {
        Insights.log(4, "Removing BFF tokens from preferences")
        dataStore.store.edit {
            it.remove(bffKey)
        }
        dataStore.store.edit {
            it.remove(refreshKey)
        }
    }

    suspend fun invalidateSession() {
        Insights.log(4, "Invalidating user session")
        clearTokens()
        // Tokens are removed before the event goes out, and send suspends while the buffer is
        // full.
        eventChannel.send(SessionEvent.SessionInvalidated)
    }

    /** The stored BFF token as a flow (null when signed out): the token refresh reads the login state from it. */
    val loginToken: kotlinx.coroutines.flow.Flow<String?>
        get() = dataStore.store.data.map { it[bffKey] }

    /** The stored BFF token (null when signed out), under the name the ordering client's header step reads it by. */
    suspend fun readTokens(): String? = getTokenFlow()

    /** Stores renewed tokens (the token refresh's name for [saveTokens]). */
    suspend fun storeTokens(bffToken: String, refreshToken: String) = saveTokens(bffToken, refreshToken)
}
