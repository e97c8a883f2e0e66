/*
 * Converts one menu product between JSON and MenuProductNodeResponse. The JSON key "id" maps to
 * productId, and every other key keeps its property name. Adapters come from Moshi at construction
 * and are shared by fields of the same type: one non-null String adapter serves id, name and
 * chainProductId, one nullable String adapter serves calories and description, and one Int adapter
 * serves both quantities. fromJson gathers values into locals, checks the required ones and then
 * constructs the node. toJson writes all ten keys in a fixed order.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.selnonex.dairyqueen.common.network.responses.olo.OloImageResponse
import com.selnonex.dairyqueen.common.network.responses.olo.OloMetaDataResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for
 * [MenuProductsResponse.MenuProductNodeResponse]. */
class MenuProductsResponse_MenuProductNodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MenuProductsResponse.MenuProductNodeResponse>() {
    /**
     * Order matters here. selectName returns a position in this list, and fromJson's branches 0 to
     * 9 assume exactly this sequence, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "calories",
        "cost",
        "chainProductId",
        "description",
        "metadata",
        "minimumQuantity",
        "maximumQuantity",
        "images"
    )

    /**
     * This non-null String adapter is reused for name and chainProductId. A JSON null for any of
     * the three is caught by the unexpectedNull checks in fromJson.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val caloriesAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "calories"
        )

    private val costAdapter: JsonAdapter<Float?> = moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "cost"
        )

    private val metadataAdapter: JsonAdapter<List<OloMetaDataResponse>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, OloMetaDataResponse::class.java),
            emptySet(),
            "metadata"
        )

    /**
     * Both minimumQuantity and maximumQuantity use this adapter. The field name passed here does
     * not restrict which property it serves.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "minimumQuantity"
        )

    private val imagesAdapter: JsonAdapter<List<OloImageResponse>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, OloImageResponse::class.java),
            emptySet(),
            "images"
        )

    override fun toJson(
        writer: JsonWriter,
        value_: MenuProductsResponse.MenuProductNodeResponse?
    ) {
            if (value_ == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
            }

        writer.beginObject()
        writer.name("id")
        // productId goes out under the key "id", matching the read side, so a written node reads
        // back into the same fields. calorieCount is not written; it is recomputed from calories
        // on read.
        idAdapter.toJson(writer, value_.productId)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        writer.name("calories")
        caloriesAdapter.toJson(writer, value_.calories)
        writer.name("cost")
        costAdapter.toJson(writer, value_.cost)
        writer.name("chainProductId")
        idAdapter.toJson(writer, value_.chainProductId)
        writer.name("description")
        caloriesAdapter.toJson(writer, value_.description)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("minimumQuantity")
        integerAdapter.toJson(writer, value_.minimumQuantity)
        writer.name("maximumQuantity")
        integerAdapter.toJson(writer, value_.maximumQuantity)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MenuProductsResponse.MenuProductNodeResponse {
        reader.beginObject()
        var productId: String? = null
        var name: String? = null
        var calories: String? = null
        var cost: Float? = null
        var chaingProductId: String? = null
        var description: String? = null
        var metadata: List<OloMetaDataResponse>? = null
        var minimumQuantity: Int? = null
        var maximumQuantity: Int? = null
        var images: List<OloImageResponse>? = null
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and an
        // optional field whose key never appears stays null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                // calories stays a String here. The number comes later from calorieCount in the
                // node's constructor.
                2 -> calories = caloriesAdapter.fromJson(reader)
                3 -> cost = costAdapter.fromJson(reader)
                4 -> chaingProductId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chainProductId", "chainProductId", reader
                    )
                5 -> description = caloriesAdapter.fromJson(reader)
                6 -> metadata = metadataAdapter.fromJson(reader)
                7 -> minimumQuantity = integerAdapter.fromJson(reader)
                8 -> maximumQuantity = integerAdapter.fromJson(reader)
                9 -> images = imagesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields missing from the JSON throw here via missingProperty, after endObject. A
        // node is therefore built only once the whole object has been consumed.
        return MenuProductsResponse.MenuProductNodeResponse(
            productId = productId ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            calories = calories,
            cost = cost,
            chainProductId = chaingProductId ?: throw Util.missingProperty(
                "chainProductId", "chainProductId", reader
            ),
            description = description,
            metadata = metadata,
            minimumQuantity = minimumQuantity,
            maximumQuantity = maximumQuantity,
            images = images
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(MenuProductsResponse.MenuProductNodeResponse)"
}
