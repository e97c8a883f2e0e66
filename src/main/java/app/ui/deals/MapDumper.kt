package app.ui.deals

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import app.common2.Callbacks
import app.common2.CallbacksModel

object MapDumper {
    fun Callbacks.toModel(): CallbacksModel = CallbacksModel(result = this.result, settleFuture = this.settleFuture)

    /**
     * Appends the map's entries under the given header as a sorted list of aligned "name value" lines.
     */
    fun appendMapSection(builder: java.lang.StringBuilder, header: String, map: Map<*, *>) {
        // An empty map yields a single "header: (None)" line and no entry lines.
        if (map.isEmpty()) {
            builder.append("$header: (None)\n")
            return
        }
        builder.append("$header\n")

        // Entries are sorted by resolved key name as plain strings, so the output order never
        // depends on the map's own iteration order.
        val finalPairs = map.map { (key, value) ->
            // Resolve the Key object or Any to its underlying property name (e.g., android.control.mode)
            val keyName = when (key) {
                is CaptureRequest.Key<*> -> key.name
                is CaptureResult.Key<*> -> key.name
                is CameraCharacteristics.Key<*> -> key.name
                else -> key.toString()
            }

            // Format the value, unrolling object arrays if encountered.
            val formattedValue: String = when (value) {
                // Handle arrays of objects
                is Array<*> -> value.joinToString(prefix = "[", postfix = "]") { it.toString() }
                // Handle standard non-array values (Int, Boolean, String, etc.)
                else -> value.toString()
            }

            // Pair (Key Name, Formatted Value)
            Pair(keyName, formattedValue)
        }.sortedBy { it.first }
        
        // Append the formatted list to the StringBuilder
        finalPairs.forEach { (key, value) ->
            builder.append("  ${u30.k_2.I(50, key)} $value\n")
        }
    }
}
