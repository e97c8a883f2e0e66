/*
 * Acts as either the corruption handler or the migration producer for a DataStoreHolder's
 * preferences store. On corruption it logs the store name and process ID and returns empty
 * preferences, which replace the damaged file.
 */
package app.datastore

import android.content.Context
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.emptyPreferences

// kind 0 handles a corrupted store, any other kind produces the migrations
class DataStoreHandler(val owner: DataStoreHolder, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                Log.w(DataStoreHolder::class.simpleName, "CorruptionException in ${owner.name} DataStore running in process ${Process.myPid()}", p1 as CorruptionException)
                return emptyPreferences()
            }

            else -> return listOf(SharedPreferencesMigration(p1 as Context, owner.name))
        }
    }
}
