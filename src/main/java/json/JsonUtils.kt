package json

import org.json.JSONObject

/** Reads of optional JSON values. */
object JsonUtils {

    /** The string under [key], or null when the key is missing or holds JSON null. */
    @JvmStatic
    fun getOptionalString(json: JSONObject?, key: String): String? {
        if (json == null || !json.has(key) || json.isNull(key)) return null
        return json.optString(key)
    }
}
