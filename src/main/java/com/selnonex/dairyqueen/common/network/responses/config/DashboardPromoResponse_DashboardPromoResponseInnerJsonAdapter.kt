/*
 * Reads and writes one dashboard promo group as a JSON object with a required dashboardPromotions
 * list and an optional texasDashboardPromotions list. Each list is decoded by a list adapter for
 * PromoResponse from Moshi. fromJson loops over the keys and skips unknown ones. It then builds
 * the group only if dashboardPromotions was seen with a non-null value.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DashboardPromoResponse_DashboardPromoResponseInnerJsonAdapter(moshi: Moshi)
    : JsonAdapter<DashboardPromoResponse.DashboardPromoResponseInner>() {
    /**
     * Index 0 is dashboardPromotions and index 1 is texasDashboardPromotions in the match below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("dashboardPromotions", "texasDashboardPromotions")

    private val dashboardPromotionsAdapter: JsonAdapter<List<DashboardPromoResponse.PromoResponse>> =
        moshi.adapter(Types.newParameterizedType(
            MutableList::class.java,
            DashboardPromoResponse.PromoResponse::class.java
        ), emptySet(), "dashboardPromotions")

    /**
     * This adapter has the same list type as the one above, but its result may be null, matching
     * the nullable field.
     */
    private val texasDashboardPromotionsAdapter: JsonAdapter<List<DashboardPromoResponse.PromoResponse>?> =
        moshi.adapter(Types.newParameterizedType(
            MutableList::class.java,
            DashboardPromoResponse.PromoResponse::class.java
        ), emptySet(), "texasDashboardPromotions")

    override fun fromJson(reader: JsonReader): DashboardPromoResponse.DashboardPromoResponseInner {
        var dashboardPromotions: List<DashboardPromoResponse.PromoResponse>? = null
        var texasDashboardPromotions: List<DashboardPromoResponse.PromoResponse>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here throws at once, while a missing key is only reported after the
                // loop.
                0 -> dashboardPromotions = dashboardPromotionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dashboardPromotions", "dashboardPromotions", reader)

                // A null or absent Texas list is kept as null, which DashboardPromoResponse later
                // treats as an empty list.
                1 -> texasDashboardPromotions = texasDashboardPromotionsAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // {"texasDashboardPromotions": []} on its own throws a missing-property error.
        // {"dashboardPromotions": []} builds a group with an empty list and a null Texas list.
        return if (dashboardPromotions != null) {
            DashboardPromoResponse.DashboardPromoResponseInner(dashboardPromotions, texasDashboardPromotions)
        } else {
            throw Util.missingProperty("dashboardPromotions", "dashboardPromotions", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: DashboardPromoResponse.DashboardPromoResponseInner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dashboardPromotions"); dashboardPromotionsAdapter.toJson(writer, value.dashboardPromotions)
        // The name is written even when the Texas list is null, and the value is passed to the
        // list adapter as is.
        writer.name("texasDashboardPromotions"); texasDashboardPromotionsAdapter.toJson(writer, value.texasDashboardPromotions)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(72) {
            append("GeneratedJsonAdapter(DashboardPromoResponse.DashboardPromoResponseInner)")
        }
    }
}
