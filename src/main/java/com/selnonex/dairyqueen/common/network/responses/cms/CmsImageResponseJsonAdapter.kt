/*
 * Reads and writes CmsImageResponse objects, whose fileAsset is required and whose title is
 * optional with a default. fromJson records whether the title key appeared at all. If it did, the
 * primary constructor gets the parsed value; if not, a cached reflective constructor is called so
 * the class's own default for title applies. toJson always writes both keys and passes fileAsset
 * to the FileAsset adapter.
 */
package com.selnonex.dairyqueen.common.network.responses.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull
import java.lang.reflect.Constructor

/**
 * JSON adapter for [CmsImageResponse].
 *
 * @property options Options for reading the root image object.
 * @property fileAssetAdapter Adapter for the nested file asset.
 * @property titleAdapter Adapter for the optional title.
 */
class CmsImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CmsImageResponse>() {

    private val options = JsonReader.Options.of("fileAsset", "title")

    private val fileAssetAdapter = moshi.adapter<CmsImageResponse.FileAsset>(
        CmsImageResponse.FileAsset::class.java,
        emptySet(),
        "fileAsset"
    )

    private val titleAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "title"
    )

    @Volatile
    private var constructorRef: Constructor<CmsImageResponse>? = null

    override fun fromJson(reader: JsonReader): CmsImageResponse? {
        reader.beginObject()
        var fileAsset: CmsImageResponse.FileAsset? = null
        var title: String? = null
        // Presence is tracked apart from the value because an explicit JSON null and an absent
        // title both leave title null but choose different construction paths.
        var titleSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fileAsset = fileAssetAdapter.fromJson(reader)
                    if (fileAsset == null) {
                        throw unexpectedNull("fileAsset", "fileAsset", reader)
                    }
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    titleSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"fileAsset":{"idPath":"p"},"title":null} takes this branch and passes null
        // explicitly, while the same object without title takes the else branch.
        return if (titleSet) {
            if (fileAsset == null) {
                throw missingProperty("fileAsset", "fileAsset", reader)
            }
            CmsImageResponse(
                fileAsset = fileAsset,
                title = title
            )
        } else {
            val localConstructor = constructorRef ?: CmsImageResponse::class.java.getDeclaredConstructor(
                CmsImageResponse.FileAsset::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // In this branch the missing-fileAsset check runs after the constructor lookup, so the
            // lookup and caching happen even when parsing then fails.
            if (fileAsset == null) {
                throw missingProperty("fileAsset", "fileAsset", reader)
            }

            // Mask -1 tells the synthetic constructor to apply the default for title.
            localConstructor.newInstance(fileAsset, title, -1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CmsImageResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("fileAsset")
        fileAssetAdapter.toJson(writer, value.fileAsset)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(CmsImageResponse)") }
    }
}
