package app.auth3

import java.util.concurrent.ConcurrentHashMap

/**
 * Answers the content server gave, kept for the process by the request that asked for them, so
 * screens that open again don't ask again.
 */
class StoreCache {
    private val entries = ConcurrentHashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: String): T? = entries[key] as T?

    operator fun set(key: String, value: Any) {
        entries[key] = value
    }

    fun clear() = entries.clear()
}
