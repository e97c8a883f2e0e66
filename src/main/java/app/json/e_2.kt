package app.json

import com.apollographql.apollo.api.json.JsonReader

/**
 * Apollo's JsonReader under its shrunk member names (E0 = selectName, F0 = rewind). Any
 * JsonReader the library hands over is wrapped once; every other member is the wrapped reader's own.
 */
class e_2 private constructor(private val reader: JsonReader) : JsonReader by reader {
    fun E0(names: List<String>): Int = reader.selectName(names)

    /** Back to the start of the buffered object, after its __typename was read (Apollo's rewind). */
    fun F0() = reader.rewind()

    companion object {
        @JvmStatic
        fun of(reader: JsonReader): e_2 = reader as? e_2 ?: e_2(reader)
    }
}
