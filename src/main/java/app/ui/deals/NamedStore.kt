package app.ui.deals

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/** The corruption handler a named store is built with (CrashReporting.createNamedStore's `initialize`). */
typealias DelegatingHandler = ReplaceFileCorruptionHandler<Preferences>

/** Gives the migrations a named store runs first; null means none. */
typealias DataStoreHandler = (Context) -> List<DataMigration<Preferences>>?

/**
 * A preferences DataStore delegate on a named file (`by createNamedStore("name")`), as DataStore's
 * preferencesDataStore: one store per delegate, created on first read from the application context.
 */
class NamedStore(
    private val name: String,
    private val initialize: DelegatingHandler?,
    private val produceMigrations: DataStoreHandler,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val lock = Any()

    @Volatile
    private var instance: DataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        instance ?: synchronized(lock) {
            instance ?: run {
                val applicationContext = thisRef.applicationContext
                PreferenceDataStoreFactory.create(
                    corruptionHandler = initialize,
                    migrations = produceMigrations(applicationContext) ?: emptyList(),
                    scope = scope,
                ) { applicationContext.preferencesDataStoreFile(name) }.also { instance = it }
            }
        }
}
