/*
 * Reads and writes the nested file asset object, whose single recognised key idPath must be
 * present and a non-null string. fromJson ignores any other key and builds FileAsset from the
 * parsed path, and toJson writes idPath alone.
 */
package com.selnonex.dairyqueen.common.network.responses.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull

/**
 * JSON adapter for [CmsImageResponse.FileAsset].
 *
 * @property options Options for reading the nested file asset object.
 * @property idPathAdapter Adapter for the image path string.
 */
class CmsImageResponse_FileAssetJsonAdapter(moshi: Moshi) : JsonAdapter<CmsImageResponse.FileAsset>() {

    private val options = JsonReader.Options.of("idPath")

    private val idPathAdapter = moshi.adapter<String>(String::class.java, emptySet(), "idPath")

    override fun fromJson(reader: JsonReader): CmsImageResponse.FileAsset? {
        reader.beginObject()
        var idPath: String? = null

        while (reader.hasNext()) {
            // selectName returns 0 for idPath and -1 for unmatched names, which stay unread until
            // skipName consumes them.
            when (reader.selectName(options)) {
                0 -> {
                    idPath = idPathAdapter.fromJson(reader)
                    if (idPath == null) {
                        throw unexpectedNull("idPath", "idPath", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {"idPath":null} has already failed with unexpectedNull in the loop, {} fails
        // here with missingProperty, and {"idPath":"x","size":1} is accepted with size skipped.
        if (idPath == null) {
            throw missingProperty("idPath", "idPath", reader)
        }
        return CmsImageResponse.FileAsset(idPath)
    }

    override fun toJson(writer: JsonWriter, value: CmsImageResponse.FileAsset?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("idPath")
        idPathAdapter.toJson(writer, value.idPath)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 48 matches the length of the appended text.
        return buildString(48) { append("GeneratedJsonAdapter(CmsImageResponse.FileAsset)") }
    }
}
