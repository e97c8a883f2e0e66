/*
 * Converts between JSON objects and GetCmsRewardsContentResponse.CmsGuestDealsSearchResponse
 * values, the element type of the search list in GetCmsRewardsContentResponse. It handles 14
 * properties, 11 strings and 3 CmsImageResponse images, with one shared adapter per type. fromJson
 * maps each recognised key, by its position in the options table, to a local slot and builds the
 * result from those slots in the same positional order. toJson emits the 14 names in that order.
 * No property is required, so what must stay aligned are the table, the when branches, the
 * constructor call and the writer sequence.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCmsRewardsContentResponse_CmsGuestDealsSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    val options: JsonReader.Options
    val stringAdapter: JsonAdapter<String>
    val cmsImageResponseAdapter: JsonAdapter<CmsImageResponse>

    init {
        // Positions here are the indices selectName returns. guestRewardBullet1Image,
        // guestRewardBullet2Image and guestRewardBullet3Image, at 7, 9 and 11, are the only image
        // keys; every other key is read as a string.
        val options = JsonReader.Options.of(
            "rewardLegalCopy", "signedInRewardsHeaderTitle", "signedInRewardsHeaderDescription", 
            "rewardsGuest", "title", "guestRewardTitle", "guestRewardHeaderDescription", 
            "guestRewardBullet1Image", "guestRewardBullet1Description", "guestRewardBullet2Image", 
            "guestRewardBullet2Description", "guestRewardBullet3Image", "guestRewardBullet3Description", 
            "guestBulletHeaderTitle"
        )
        this.options = options
        // The name passed is rewardLegalCopy, but this adapter is shared by all 11 string
        // properties.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "rewardLegalCopy")
        // Shared by all three bullet images, not only the first.
        this.cmsImageResponseAdapter = moshi.adapter(CmsImageResponse::class.java, emptySet<Annotation>(), "guestRewardBullet1Image")
    }

    /**
     * Unlike the search property of the enclosing response, nothing here is checked for absence or
     * null. An empty object {} produces an instance with all 14 properties null, and a later
     * duplicate key overwrites an earlier one.
     */
    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var str4: String? = null
        var str5: String? = null
        var str6: String? = null
        var str7: String? = null
        var cmsImageResponse: CmsImageResponse? = null
        var str8: String? = null
        var cmsImageResponse2: CmsImageResponse? = null
        var str9: String? = null
        var cmsImageResponse3: CmsImageResponse? = null
        var str10: String? = null
        var str11: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names missing from options return -1. Skipping both the name and its value
                    // keeps unknown content, however deeply nested, from breaking the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> str = this.stringAdapter.fromJson(reader)
                1 -> str2 = this.stringAdapter.fromJson(reader)
                2 -> str3 = this.stringAdapter.fromJson(reader)
                3 -> str4 = this.stringAdapter.fromJson(reader)
                4 -> str5 = this.stringAdapter.fromJson(reader)
                5 -> str6 = this.stringAdapter.fromJson(reader)
                6 -> str7 = this.stringAdapter.fromJson(reader)
                7 -> cmsImageResponse = this.cmsImageResponseAdapter.fromJson(reader)
                8 -> str8 = this.stringAdapter.fromJson(reader)
                // Example: guestRewardBullet2Image is at position 9, so its value is parsed as an
                // image into cmsImageResponse2. That slot becomes the 10th constructor argument,
                // after seven strings, the first image and str8.
                9 -> cmsImageResponse2 = this.cmsImageResponseAdapter.fromJson(reader)
                10 -> str9 = this.stringAdapter.fromJson(reader)
                11 -> cmsImageResponse3 = this.cmsImageResponseAdapter.fromJson(reader)
                12 -> str10 = this.stringAdapter.fromJson(reader)
                13 -> str11 = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments follow options order. Since most slots share the String type, a misordering
        // here would still compile and would only show up as text in the wrong property.
        return GetCmsRewardsContentResponse.CmsGuestDealsSearchResponse(str, str2, str3, str4, str5, str6, str7, cmsImageResponse, str8, cmsImageResponse2, str9, cmsImageResponse3, str10, str11)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // A value of another class fails this cast with ClassCastException. Null passes the cast
        // and is refused by the throw at the end.
        val cmsGuestDealsSearchResponse = value as GetCmsRewardsContentResponse.CmsGuestDealsSearchResponse?
        if (cmsGuestDealsSearchResponse != null) {
            // Properties are written in options order using the same shared adapters as fromJson,
            // so output read back through this adapter fills the same slots.
            writer.beginObject()
            writer.name("rewardLegalCopy")
            this.stringAdapter.toJson(writer, cmsGuestDealsSearchResponse.rewardLegalCopy)
            writer.name("signedInRewardsHeaderTitle")
            this.stringAdapter.toJson(writer, cmsGuestDealsSearchResponse.signedInRewardsHeaderTitle)
            writer.name("signedInRewardsHeaderDescription")
            this.stringAdapter.toJson(writer, cmsGuestDealsSearchResponse.signedInRewardsHeaderDescription)
            writer.name("rewardsGuest")
            this.stringAdapter.toJson(writer, cmsGuestDealsSearchResponse.rewardsGuest)
            writer.name("title")
            this.stringAdapter.toJson(writer, cmsGuestDealsSearchResponse.title)
            writer.name("guestRewardTitle")
            this.stringAdapter.toJson(writer, cmsGuestDealsSearchResponse.guestRewardTitle)
            writer.name("guestRewardHeaderDescription")
            this.stringAdapter.toJson(writer, cmsGuestDealsSearchResponse.guestRewardHeaderDescription)
            writer.name("guestRewardBullet1Image")
            this.cmsImageResponseAdapter.toJson(writer, cmsGuestDealsSearchResponse.guestRewardBullet1Image)
            writer.name("guestRewardBullet1Description")
            this.stringAdapter.toJson(writer, cmsGuestDealsSearchResponse.guestRewardBullet1Description)
            writer.name("guestRewardBullet2Image")
            this.cmsImageResponseAdapter.toJson(writer, cmsGuestDealsSearchResponse.guestRewardBullet2Image)
            writer.name("guestRewardBullet2Description")
            this.stringAdapter.toJson(writer, cmsGuestDealsSearchResponse.guestRewardBullet2Description)
            writer.name("guestRewardBullet3Image")
            this.cmsImageResponseAdapter.toJson(writer, cmsGuestDealsSearchResponse.guestRewardBullet3Image)
            writer.name("guestRewardBullet3Description")
            this.stringAdapter.toJson(writer, cmsGuestDealsSearchResponse.guestRewardBullet3Description)
            writer.name("guestBulletHeaderTitle")
            this.stringAdapter.toJson(writer, cmsGuestDealsSearchResponse.guestBulletHeaderTitle)
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 78 is the exact length of the appended text, so the builder never has to grow.
        return buildString(78) {
            append("GeneratedJsonAdapter(GetCmsRewardsContentResponse.CmsGuestDealsSearchResponse)")
        }
    }
}
