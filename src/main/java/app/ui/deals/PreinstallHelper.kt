/*
 * Copies preinstall attribution values into branch.b's install and request metadata, and writes
 * and reads cached HTTP responses in a newline-delimited text layout. loadPreinstallData reads a
 * system property and, if it holds a path, starts a background thread. applyPreinstallData and
 * storeUtmPreinstallParams store the campaign and partner values only while the preference store
 * holds neither one. writeCachedResponse and readCachedResponse share one layout: the status code,
 * sent time, received time and total header value count, each on its own line, then one
 * "name:value" line per value.
 */
package app.ui.deals

import android.content.Context
import android.text.TextUtils
import app.json.JsonException
import app.json.JsonReader
import app.network.CachedResponse
import app.network.Headers
import app.prefs.PreferenceStore
import app.util.ApplicationKeys
import com.selnonex.dairyqueen.DairyQueenApplication
import com.google.android.gms.common.api.internal.t0
import okio.BufferedSink
import okio.BufferedSource
import java.util.Locale

object PreinstallHelper {
    /**
     * Only the top-level "apps" key is used, and only when it holds an object. Inside it, the
     * entry for this application's key holds the values. A JsonException on any top-level key is
     * logged, and the loop goes on to the next key.
     */
    fun applyPreinstallData(json: JsonReader, branch: y00.d_2, application: DairyQueenApplication) {
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next() as String
            try {
                if (key == "apps" && json.get(key) is JsonReader) {
                    json.getJsonObject(key).get(ApplicationKeys.appKey(application))
                    val appData = json.getJsonObject(key).getJsonObject(ApplicationKeys.appKey(application))
                    val appKeys = appData.keys()
                    while (appKeys.hasNext()) {
                        val appKey = appKeys.next() as String
                        // The file's campaign is stored only while the preference store has none,
                        // so a value already saved takes precedence. The continue keeps this key
                        // out of the request metadata.
                        if (appKey == "preinstall_campaign"
                            && TextUtils.isEmpty(PreferenceStore.getInstance(application).getString("preinstall_campaign"))
                        ) {
                            val value = appData.get(appKey).toString()
                            val prefs = branch.b
                            try {
                                (prefs.installMetadata as JsonReader).putOpt(value, "preinstall_campaign")
                            } catch (e: JsonException) {
                                e.message
                                LogHelper.logError()
                            }
                            continue
                        }
                        // The partner follows the same rule as the campaign.
                        if (appKey == "preinstall_partner"
                            && TextUtils.isEmpty(PreferenceStore.getInstance(application).getString("preinstall_partner"))
                        ) {
                            val value = appData.get(appKey).toString()
                            val prefs = branch.b
                            try {
                                (prefs.installMetadata as JsonReader).putOpt(value, "preinstall_partner")
                            } catch (e: JsonException) {
                                e.message
                                LogHelper.logError()
                            }
                            continue
                        }
                        // Every other key is copied into the request metadata under its own name,
                        // in its toString form.
                        val value = appData.get(appKey).toString()
                        val requestMetadata = branch.b.requestMetadata as JsonReader
                        if (requestMetadata.map.containsKey(appKey) && value == null) {
                            requestMetadata.remove(appKey)
                        }
                        try {
                            requestMetadata.put(value, appKey)
                        } catch (e: JsonException) {
                        }
                    }
                }
            } catch (e: JsonException) {
                e.message
                LogHelper.logError()
            }
        }
    }

    fun loadPreinstallData(branch: y00.d_2?, application: DairyQueenApplication) {
        // A null branch does nothing.
        if (branch != null) {
            var path: String? = null
            try {
                // android.os.SystemProperties is a hidden platform class, so it is reached through
                // reflection. Any failure leaves path null, and nothing is started.
                path = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
                    .invoke(null, "io.branch.preinstall.apps.path") as String?
            } catch (e: Exception) {
            }
            if (!TextUtils.isEmpty(path)) {
                // The thread is started only for a non-empty path, so the caller does not wait for
                // it.
                Thread(t0(path, branch, application)).start()
            }
        }
    }

    fun readCachedResponse(source: BufferedSource): CachedResponse {
        // Each readUtf8LineStrict call throws if the source ends before a newline. The first four
        // lines are the status code, sent time, received time and header count.
        val code = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        val sentAtMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        val receivedAtMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        val map = LinkedHashMap<String, MutableList<String>>()
        val headerCount = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        for (i in 0 until headerCount) {
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            // The line is split at the first colon, so a value may contain colons: "a:b:c" gives
            // name "a" and value "b:c".
            val index = line.indexOf(':')
            if (index == -1) {
                throw IllegalArgumentException("Unexpected header: $line")
            }
            val name = u30.k_2.Z(line.substring(0, index)).toString()
            val value = line.substring(index + 1)
            // Locale.ROOT keeps lowercasing independent of the device language. Repeated names
            // collect their values in one list, in the order they were read.
            val lowercaseName = name.lowercase(Locale.ROOT)
            map.getOrPut(lowercaseName) { ArrayList() }.add(value)
        }
        return CachedResponse(code, sentAtMillis, receivedAtMillis, Headers(map.toMap()), null, null)
    }

    fun storeUtmPreinstallParams(context: Context, params: HashMap<String, String>) {
        val branch = y00.d_2.i()
        val prefs = PreferenceStore.getInstance(context)
        // UTM values are used only while neither preinstall preference is stored. utm_campaign
        // becomes the campaign and utm_medium the partner.
        if (TextUtils.isEmpty(prefs.getString("preinstall_partner")) && TextUtils.isEmpty(prefs.getString("preinstall_campaign"))) {
            if (!TextUtils.isEmpty(params["utm_campaign"])) {
                val campaign = params["utm_campaign"]
                val branchPrefs = branch.b
                try {
                    (branchPrefs.installMetadata as JsonReader).putOpt(campaign, "preinstall_campaign")
                } catch (e: JsonException) {
                    e.message
                    LogHelper.logError()
                }
            }
            if (!TextUtils.isEmpty(params["utm_medium"])) {
                val medium = params["utm_medium"]
                val branchPrefs = branch.b
                try {
                    (branchPrefs.installMetadata as JsonReader).putOpt(medium, "preinstall_partner")
                } catch (e: JsonException) {
                    e.message
                    LogHelper.logError()
                }
            }
        }
    }

    fun writeCachedResponse(response: CachedResponse, sink: BufferedSink) {
        sink.writeDecimalLong(response.code.toLong())
        // Byte 10 is the newline that ends each line, which readUtf8LineStrict in
        // readCachedResponse needs.
        sink.writeByte(10)
        sink.writeDecimalLong(response.sentAtMillis)
        sink.writeByte(10)
        sink.writeDecimalLong(response.receivedAtMillis)
        sink.writeByte(10)
        val entries = response.headers.map.entries
        // The count is the number of values, not names, because each value gets its own line. For
        // example, a name with two values adds 2.
        var count = 0
        for (entry in entries) {
            count += entry.value.size
        }
        sink.writeDecimalLong(count.toLong())
        sink.writeByte(10)
        for (entry in entries) {
            for (value in entry.value) {
                // There is no space after the colon, so readCachedResponse gets the value back
                // exactly as written.
                sink.writeUtf8(entry.key)
                sink.writeUtf8(":")
                sink.writeUtf8(value)
                sink.writeByte(10)
            }
        }
    }
}
