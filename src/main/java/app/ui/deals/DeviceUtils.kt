/*
 * Drains a BodyWriter's body into a new okio Buffer, closing the writer through use, and checks
 * the uppercased device model against a list.
 */
package app.ui.deals

import android.os.Build
import app.network.BodyWriter
import okio.Buffer

object DeviceUtils {
    
    suspend fun BodyWriter.writeToBuffer(): Buffer {
        val buffer = Buffer()
        use {
            body.writeTo(buffer)
        }
        return buffer
    }

    fun List<String>.isModelInList() = any { model ->
        u30.i_2.t(Build.MODEL.uppercase(), model, false)
    }
}
