/*
 * Moshi adapter that converts a DqLocation to and from a JSON object with two numbers, lat and
 * lng. Writing always emits both keys. Reading fills each key in whatever order it arrives,
 * ignores unknown keys, and fails if either coordinate is null or missing.
 */
package com.selnonex.dairyqueen.common.permissions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.settings3.ComposeUtils

/**
 * JSON adapter for [DqLocation].
 */
class DqLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DqLocation>() {
    private val options = JsonReader.Options.of("lat", "lng")
    /**
     * One Double adapter serves both coordinates, since both are non-null doubles.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "lat")

    @Suppress("SpellCheckingInspection")
    override fun toJson(
        writer: JsonWriter,
        value: DqLocation?,
    ) {
        // A null location is rejected unless the caller wraps this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DqLocation {
        reader.beginObject()
        var lat: Double? = null
        var lng: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for lat fails here with unexpectedNull, which is
                    // different from the missingProperty thrown when the key is absent.
                    lat = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lat", "lat", reader)
                }

                1 -> {
                    lng = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lng", "lng", reader)
                }

                -1 -> {
                    // Unknown keys such as an altitude field are skipped by name and value, so the
                    // reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"lat": 1.5} gets through the loop, but it fails here with missingProperty
        // for lng.
        return DqLocation(
            lat = lat
                ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng
                ?: throw Util.missingProperty("lng", "lng", reader),
        )
    }

    /**
     * The capacity of 32 equals the length of the text that follows.
     */
    override fun toString() =
        ComposeUtils.buildStringWithCapacity(32, "GeneratedJsonAdapter(DqLocation)")
}
