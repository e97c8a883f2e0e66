/*
 * Reads and writes one splash-screen list entry, an object with three required keys that each hold
 * a region's splash screen. A single adapter for SplashScreenResponse, obtained once from Moshi,
 * handles all three values, so the rules for the nested object's fields live there, not here.
 * Parsing stores each value in its own local as keys arrive, in any order, and checks all three
 * after the closing brace. Writing emits them in a fixed order.
 */
package com.selnonex.dairyqueen.common.network.responses.splashscreen

import com.selnonex.dairyqueen.common.network.responses.splashscreen.GetSplashScreenResponse.GetSplashScreenResponseInner
import com.selnonex.dairyqueen.common.network.responses.splashscreen.GetSplashScreenResponse.SplashScreenResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetSplashScreenResponse_GetSplashScreenResponseInnerJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSplashScreenResponseInner>() {

    /**
     * This adapter is requested under the usLoadingScreen name only, but it also serves the canada
     * and texas keys.
     */
    private val splashScreenResponseAdapter =
        moshi.adapter<SplashScreenResponse>(SplashScreenResponse::class.java, emptySet(), "usLoadingScreen")

    /**
     * Indexes 0, 1 and 2 map to the us, canada and texas branches below, so reordering these names
     * would fill the wrong locals.
     */
    val options = JsonReader.Options.of("usLoadingScreen", "canadaLoadingScreen", "texasLoadingScreen")

    override fun fromJson(reader: JsonReader): GetSplashScreenResponseInner? {
        var usLoadingScreen: SplashScreenResponse? = null
        var canadaLoadingScreen: SplashScreenResponse? = null
        var texasLoadingScreen: SplashScreenResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Key order does not matter: canadaLoadingScreen arriving first still fills only
                // its own local. An explicit null for any of the three throws at once.
                0 -> usLoadingScreen = splashScreenResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull("usLoadingScreen", "usLoadingScreen", reader)
                1 -> canadaLoadingScreen = splashScreenResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull("canadaLoadingScreen", "canadaLoadingScreen", reader)
                2 -> texasLoadingScreen = splashScreenResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull("texasLoadingScreen", "texasLoadingScreen", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If texasLoadingScreen never appeared, the first two checks pass and the third throws
        // missingProperty.
        return GetSplashScreenResponseInner(
            usLoadingScreen = usLoadingScreen ?: throw missingProperty("usLoadingScreen", "usLoadingScreen", reader),
            canadaLoadingScreen = canadaLoadingScreen ?: throw missingProperty("canadaLoadingScreen", "canadaLoadingScreen", reader),
            texasLoadingScreen = texasLoadingScreen ?: throw missingProperty("texasLoadingScreen", "texasLoadingScreen", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetSplashScreenResponseInner?
    ) {
        // Null is refused; wrap this adapter with nullSafe to write a nullable entry.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("usLoadingScreen")
        splashScreenResponseAdapter.toJson(writer, value.usLoadingScreen)

        writer.name("canadaLoadingScreen")
        splashScreenResponseAdapter.toJson(writer, value.canadaLoadingScreen)

        writer.name("texasLoadingScreen")
        splashScreenResponseAdapter.toJson(writer, value.texasLoadingScreen)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(74) {
            append("GeneratedJsonAdapter(")
            append("GetSplashScreenResponse.GetSplashScreenResponseInner")
            append(')')
        }
    }
}
