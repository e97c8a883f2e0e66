/*
 * Wraps one preferences DataStore named after the holder. DataStoreHandler supplies its corruption
 * recovery and its migration from the SharedPreferences file of the same name.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking

@Suppress("UNCHECKED_CAST")
class DataStoreHolder(context: Context, val name: String) {
    val threadLocal = ThreadLocal<Any?>()

    private val Context.dataStore by preferencesDataStore(
        name = name,
        corruptionHandler = ReplaceFileCorruptionHandler(
            DataStoreHandler(this, 0) as (CorruptionException) -> Preferences
        ),
        produceMigrations = DataStoreHandler(this, 1) as (Context) -> List<DataMigration<Preferences>>
    )

    /**
     * Reading the delegate here creates or fetches the store once, when the holder is constructed.
     */
    val store: DataStore<Preferences> = context.dataStore

    fun updateData(transform: (Preferences) -> Preferences) {
        // runBlocking blocks the calling thread until the write completes, so updateData returns
        // only after the change is saved.
        runBlocking { store.updateData { transform(it) } }
    }
}
