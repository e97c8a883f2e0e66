package app.core2

import app.lru.LruCache
import app.multi.Preconditions
import app.storage.ConfigRow
import com.google.android.gms.internal.measurement.r6_2

// EES config caching layer: loads a config from the local database when it is not cached.
class AppConfigCache(val loader: ConfigLoader) : LruCache<Any, Any>(20) {

    // Load the config for an app id from the local database on a cache miss.
    override fun create(key: Any): Any? {
        val appId = key as String
        // A key that is not a String fails the cast before this check.
        Preconditions.checkNotEmpty(appId)
        loader.ensureWorkerThread()

        Preconditions.checkNotEmpty(appId)
        val database: ConfigDatabase = loader.owner.database
        CallChecks.requireInitialized(database)

        val dbEntry: ConfigRow = database.loadConfigRow(appId)
            // No config entry in the local database.
            ?: return null

        val log: AnalyticsLog = (loader.host as AnalyticsHost).log
        AnalyticsHost.checkInitialized(log)
        log.verbose.log(appId, "Populate EES config from database on cache miss. appId")
        // The value returned below is read back from the loader's cache after this store.
        loader.putConfig(appId, loader.parseConfig(appId, dbEntry.data as ByteArray))

        // Copy the loader's cache contents under its lock and read the entry from the copy.
        val cache: LruCache<*, *> = loader.configCache
        // Copying under the cache lock gives a consistent view without holding the lock during the
        // lookup.
        val snapshot: LinkedHashMap<Any?, Any?> = synchronized(cache.lock) {
            val entries = cache.storage.map.entries
            val copy = LinkedHashMap<Any?, Any?>(entries.size)
            for (entry in cache.storage.map.entries) {
                copy[entry.key] = entry.value
            }
            copy
        }
        return snapshot[appId] as r6_2?
    }
}
