/*
 * Holds a Moshi name table, built once from field names, that readers match keys against.
 */
package w9

import com.squareup.moshi.JsonReader

/** Moshi's JsonReader.Options: m = of. */
class l(val options: JsonReader.Options) {
    companion object {
        /**
         * JvmStatic lets Java call l.m(...) directly instead of through Companion.
         */
        @JvmStatic
        fun m(vararg names: String): l = l(JsonReader.Options.of(*names))
    }
}
