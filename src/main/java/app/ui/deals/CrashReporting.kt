/*
 * Fetches the Crashlytics component from the default Firebase app and builds NamedStore instances
 * whose work runs on the IO dispatcher.
 */
package app.ui.deals

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CrashReporting {
    fun getCrashlytics(): FirebaseCrashlytics {
        var crashlytics = (FirebaseApp.getInstance()).get(FirebaseCrashlytics::class.java)
        // A missing component fails here with an explicit message instead of returning null.
        if (crashlytics == null) { throw NullPointerException("FirebaseCrashlytics component is not present.") }
        return crashlytics
    }

    /**
     * Each call gets its own scope, and SupervisorJob keeps one failed child from cancelling the
     * others.
     */
    fun createNamedStore(name: String, initialize: DelegatingHandler? = null, produceFile: DataStoreHandler = { null }): NamedStore = NamedStore(name, initialize, produceFile, CoroutineScope((Dispatchers.IO.plus(SupervisorJob()))))
}
