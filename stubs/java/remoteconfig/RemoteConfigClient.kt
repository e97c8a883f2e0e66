// Plain stand-in for Firebase Remote Config (its artifact is not among the pinned dependencies), written for this project: only what this app calls.
package remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The app's remote configuration. Values come from the settings: system property
 * `app.remoteconfig.KEY`, else the value given to [setDefault], else the stand-in's values
 * (stubs/remoteconfig.properties: the help and legal addresses, under example.org), else Remote Config's own
 * defaults ("" for strings, false, 0). Fetching reads nothing from a network: the settings are the server.
 */
class RemoteConfigClient {
    private val defaults = HashMap<String, String>()

    private companion object {
        val values = java.util.Properties().apply {
            RemoteConfigClient::class.java.getResourceAsStream("/remoteconfig.properties")?.use { load(it) }
        }
    }

    /** A value used when the settings name none for [key]. */
    fun setDefault(key: String, value: String) {
        defaults[key] = value
    }

    private fun raw(key: String): String? =
        System.getProperty("app.remoteconfig.$key") ?: defaults[key] ?: values.getProperty(key)

    /** Completes at once: the settings are always current. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun activate(): Task<Boolean> = Tasks.forResult(true)

    fun getString(key: String): String = raw(key) ?: ""

    fun getBoolean(key: String): Boolean = raw(key)?.trim()?.lowercase() in setOf("true", "1", "yes", "on")

    fun getLong(key: String): Long = raw(key)?.trim()?.toLongOrNull() ?: 0L

    /** getBoolean under the shrunk name some callers use. */
    fun c(key: String): Boolean = getBoolean(key)

    /** getLong under the shrunk name some callers use. */
    fun e(key: String): Long = getLong(key)
}
