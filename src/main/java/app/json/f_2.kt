package app.json

import com.apollographql.apollo.api.json.JsonWriter

/**
 * Apollo's JsonWriter under its shrunk member names (O0 = name, H = value). Any JsonWriter the
 * library hands over is wrapped once; every other member is the wrapped writer's own.
 */
class f_2 private constructor(private val writer: JsonWriter) : JsonWriter by writer {
    fun O0(name: String): f_2 {
        writer.name(name)
        return this
    }

    fun H(value: String?): f_2 {
        if (value == null) writer.nullValue() else writer.value(value)
        return this
    }

    companion object {
        @JvmStatic
        fun of(writer: JsonWriter): f_2 = writer as? f_2 ?: f_2(writer)
    }
}
