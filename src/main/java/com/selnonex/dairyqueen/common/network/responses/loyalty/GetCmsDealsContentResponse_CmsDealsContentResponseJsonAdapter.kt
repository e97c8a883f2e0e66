/*
 * Converts between JSON objects and GetCmsDealsContentResponse.CmsDealsContentResponse values for
 * Moshi, covering 26 properties: 20 text properties and 6 CmsImageResponse images. The constructor
 * builds a name table and asks Moshi for one String adapter and one CmsImageResponse adapter.
 * Every property of a given type shares that type's adapter. fromJson walks the object key by key,
 * uses the position of each recognised name in the table to choose which local slot to fill, and
 * then passes all slots by position to the constructor. toJson writes the same 26 names in the
 * same order, so the table, the when branches, the constructor argument list and the writer
 * sequence must stay in step whenever a property is added or moved.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCmsDealsContentResponse_CmsDealsContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * Name table whose positions are the indices that selectName returns: index 0 is dealLegalCopy
     * and index 25 is txGuestDealsBullet2Image.
     */
    val options: JsonReader.Options
    val stringAdapter: JsonAdapter<String>
    val cmsImageResponseAdapter: JsonAdapter<CmsImageResponse>

    init {
        val options = JsonReader.Options.of(
            "dealLegalCopy", "signedInDealsHeaderTitle", "signedInDealsHeaderDescription", "signedInDealsEmptyStateBodyTitle", 
            "signedInDealsEmptyStateBodyCopy", "txSignedInDealsHeaderTitle", "txSignedInDealsHeaderDescription", "txSignedInDealsEmptyStateBodyTitle", 
            "txSignedInDealsEmptyStateBodyCopy", "title", "dealsHeaderTitle", "dealsHeaderDescription", 
            "dealsBulletListTitle", "dealsHeaderImage", "txGuestDealsHeaderTitle", "txGuestDealsHeaderDescription", 
            "txGuestDealsHeaderImage", "txGuestDealsBulletListTitle", "dealsBullet1Image1", "dealsBullet1Description", 
            "txGuestDealsBullet1Description", "txGuestDealsBullet1Image", "dealsBullet2Image", "dealsBullet2Description", 
            "txGuestDealsBullet2Description", "txGuestDealsBullet2Image"
        )
        this.options = options
        // The name passed is dealLegalCopy, but the adapter returned here is reused for all 20
        // string properties, not just that one.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "dealLegalCopy")
        // Likewise reused for all six image properties, not only dealsHeaderImage.
        this.cmsImageResponseAdapter = moshi.adapter(CmsImageResponse::class.java, emptySet<Annotation>(), "dealsHeaderImage")
    }

    /**
     * Returns Any? because the adapter is declared over Any, so callers must cast the result to
     * CmsDealsContentResponse. Every property is optional: a key that never appears leaves its
     * slot null, so an empty object {} yields an instance with all 26 properties null.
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
        var str8: String? = null
        var str9: String? = null
        var str10: String? = null
        var str11: String? = null
        var str12: String? = null
        var str13: String? = null
        // The six image slots are interleaved with the string slots in the same order their keys
        // appear in options, which is also the constructor argument order.
        var cmsImageResponse: CmsImageResponse? = null
        var str14: String? = null
        var str15: String? = null
        var cmsImageResponse2: CmsImageResponse? = null
        var str16: String? = null
        var cmsImageResponse3: CmsImageResponse? = null
        var str17: String? = null
        var str18: String? = null
        var cmsImageResponse4: CmsImageResponse? = null
        var cmsImageResponse5: CmsImageResponse? = null
        var str19: String? = null
        var str20: String? = null
        var cmsImageResponse6: CmsImageResponse? = null
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply reassigns its slot.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A name not in options gives -1. Both the name and its whole value, including
                    // any nested object or array, are skipped, so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Values are stored without a null check, unlike the required search list in
                // GetCmsRewardsContentResponseJsonAdapter, so whatever the string adapter returns,
                // null included, is kept.
                0 -> str = this.stringAdapter.fromJson(reader)
                1 -> str2 = this.stringAdapter.fromJson(reader)
                2 -> str3 = this.stringAdapter.fromJson(reader)
                3 -> str4 = this.stringAdapter.fromJson(reader)
                4 -> str5 = this.stringAdapter.fromJson(reader)
                5 -> str6 = this.stringAdapter.fromJson(reader)
                6 -> str7 = this.stringAdapter.fromJson(reader)
                7 -> str8 = this.stringAdapter.fromJson(reader)
                8 -> str9 = this.stringAdapter.fromJson(reader)
                9 -> str10 = this.stringAdapter.fromJson(reader)
                10 -> str11 = this.stringAdapter.fromJson(reader)
                11 -> str12 = this.stringAdapter.fromJson(reader)
                12 -> str13 = this.stringAdapter.fromJson(reader)
                // Example: the key dealsHeaderImage sits at position 13 in options, so selectName
                // returns 13. The value is parsed as a CmsImageResponse into cmsImageResponse, and
                // that slot becomes the 14th constructor argument, right after the 13 leading
                // strings.
                13 -> cmsImageResponse = this.cmsImageResponseAdapter.fromJson(reader)
                14 -> str14 = this.stringAdapter.fromJson(reader)
                15 -> str15 = this.stringAdapter.fromJson(reader)
                16 -> cmsImageResponse2 = this.cmsImageResponseAdapter.fromJson(reader)
                17 -> str16 = this.stringAdapter.fromJson(reader)
                18 -> cmsImageResponse3 = this.cmsImageResponseAdapter.fromJson(reader)
                19 -> str17 = this.stringAdapter.fromJson(reader)
                20 -> str18 = this.stringAdapter.fromJson(reader)
                21 -> cmsImageResponse4 = this.cmsImageResponseAdapter.fromJson(reader)
                22 -> cmsImageResponse5 = this.cmsImageResponseAdapter.fromJson(reader)
                23 -> str19 = this.stringAdapter.fromJson(reader)
                24 -> str20 = this.stringAdapter.fromJson(reader)
                25 -> cmsImageResponse6 = this.cmsImageResponseAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace before returning, so the reader is positioned after this
        // object when an enclosing adapter, such as a list adapter, keeps reading.
        reader.endObject()
        // Arguments follow options order exactly. Swapping two slots of the same type here would
        // still compile but would put text into the wrong property.
        return GetCmsDealsContentResponse.CmsDealsContentResponse(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, cmsImageResponse, str14, str15, cmsImageResponse2, str16, cmsImageResponse3, str17, str18, cmsImageResponse4, cmsImageResponse5, str19, str20, cmsImageResponse6)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // The nullable cast rejects a non-null value of any other type with ClassCastException. A
        // null value passes the cast and reaches the throw below.
        val cmsDealsContentResponse = value as GetCmsDealsContentResponse.CmsDealsContentResponse?
        if (cmsDealsContentResponse != null) {
            // Every property is written as its name followed by the shared adapter's output, in
            // options order, so reading the output back through fromJson fills the same slots.
            writer.beginObject()
            writer.name("dealLegalCopy")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.dealLegalCopy)
            writer.name("signedInDealsHeaderTitle")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.signedInDealsHeaderTitle)
            writer.name("signedInDealsHeaderDescription")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.signedInDealsHeaderDescription)
            writer.name("signedInDealsEmptyStateBodyTitle")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.signedInDealsEmptyStateBodyTitle)
            writer.name("signedInDealsEmptyStateBodyCopy")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.signedInDealsEmptyStateBodyCopy)
            writer.name("txSignedInDealsHeaderTitle")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.txSignedInDealsHeaderTitle)
            writer.name("txSignedInDealsHeaderDescription")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.txSignedInDealsHeaderDescription)
            writer.name("txSignedInDealsEmptyStateBodyTitle")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.txSignedInDealsEmptyStateBodyTitle)
            writer.name("txSignedInDealsEmptyStateBodyCopy")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.txSignedInDealsEmptyStateBodyCopy)
            writer.name("title")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.title)
            writer.name("dealsHeaderTitle")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.dealsHeaderTitle)
            writer.name("dealsHeaderDescription")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.dealsHeaderDescription)
            writer.name("dealsBulletListTitle")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.dealsBulletListTitle)
            writer.name("dealsHeaderImage")
            this.cmsImageResponseAdapter.toJson(writer, cmsDealsContentResponse.dealsHeaderImage)
            writer.name("txGuestDealsHeaderTitle")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.txGuestDealsHeaderTitle)
            writer.name("txGuestDealsHeaderDescription")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.txGuestDealsHeaderDescription)
            writer.name("txGuestDealsHeaderImage")
            this.cmsImageResponseAdapter.toJson(writer, cmsDealsContentResponse.txGuestDealsHeaderImage)
            writer.name("txGuestDealsBulletListTitle")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.txGuestDealsBulletListTitle)
            writer.name("dealsBullet1Image1")
            this.cmsImageResponseAdapter.toJson(writer, cmsDealsContentResponse.dealsBullet1Image1)
            writer.name("dealsBullet1Description")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.dealsBullet1Description)
            writer.name("txGuestDealsBullet1Description")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.txGuestDealsBullet1Description)
            writer.name("txGuestDealsBullet1Image")
            this.cmsImageResponseAdapter.toJson(writer, cmsDealsContentResponse.txGuestDealsBullet1Image)
            writer.name("dealsBullet2Image")
            this.cmsImageResponseAdapter.toJson(writer, cmsDealsContentResponse.dealsBullet2Image)
            writer.name("dealsBullet2Description")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.dealsBullet2Description)
            writer.name("txGuestDealsBullet2Description")
            this.stringAdapter.toJson(writer, cmsDealsContentResponse.txGuestDealsBullet2Description)
            writer.name("txGuestDealsBullet2Image")
            this.cmsImageResponseAdapter.toJson(writer, cmsDealsContentResponse.txGuestDealsBullet2Image)
            writer.endObject()
            return
        }
        // Writing null directly is refused; as the message says, the adapter must be wrapped with
        // nullSafe to accept null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // The capacity of 72 equals the length of the appended text, so the builder never has to
        // grow.
        return buildString(72) {
            append("GeneratedJsonAdapter(GetCmsDealsContentResponse.CmsDealsContentResponse)")
        }
    }
}
