/*
 * Converts SignInResponse to and from JSON. Reading collects each known key into a local, rejects
 * JSON null for the four booleans, and uses a mask to record whether the two defaulted properties,
 * bfcMember and externalId, were seen. If both were, the plain constructor runs. Otherwise the
 * defaults constructor is found by reflection once, cached in constructorRef, and given the mask
 * so that absent properties take their defaults. A missing required boolean fails in either path,
 * and writing emits all ten names.
 */
package com.selnonex.dairyqueen.common.network.responses.auth

import c00.JsonAdapter
import com.squareup.moshi.JsonReader
import c00.JsonWriter
import c00.Moshi
import d00.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [SignInResponse]
 */
class SignInResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignInResponse>() {
    /**
     * Indexes 0 to 9 follow the constructor's parameter order, which is also the bit position each
     * defaulted parameter uses in the mask.
     */
    private val options = JsonReader.Options.of(
        "bffToken",
        "refreshToken",
        "checkoutAccessToken",
        "loyaltyAuthenticationToken",
        "loyaltyAccessToken",
        "bfcMember",
        "externalId",
        "basketClearedOnLogin",
        "facebookSignup",
        "googleSignup",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bffToken")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "bfcMember")

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("SignInResponse").append(')') }

    override fun fromJson(reader: JsonReader): SignInResponse {
        // Starts at false, the class default, so the reflective path can pass a primitive even
        // when the key is absent.
        var bfcMember = false
        var bffToken: String? = null
        var refreshToken: String? = null
        var checkoutAccessToken: String? = null
        var loyaltyAuthenticationToken: String? = null
        var loyaltyAccessToken: String? = null
        var externalId: String? = null
        // The required booleans start null so that absence can be detected after the loop without
        // using mask bits.
        var basketClearedOnLogin: Boolean? = null
        var facebookSignup: Boolean? = null
        var googleSignup: Boolean? = null

        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Token fields have no defaults and accept JSON null, so an absent key and a null
                // value both leave them null and touch no bit.
                0 -> bffToken = stringAdapter.fromJson(reader)
                1 -> refreshToken = stringAdapter.fromJson(reader)
                2 -> checkoutAccessToken = stringAdapter.fromJson(reader)
                3 -> loyaltyAuthenticationToken = stringAdapter.fromJson(reader)
                4 -> loyaltyAccessToken = stringAdapter.fromJson(reader)
                5 -> {
                    // 0xffffffdf is the inverse of 32, so this clears bit 5; a JSON null here
                    // throws instead of falling back to false.
                    bfcMember = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bfcMember", "bfcMember", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    // Bit 6 is cleared even for a JSON null, so an explicit null counts as
                    // supplied.
                    externalId = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    basketClearedOnLogin =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basketClearedOnLogin", "basketClearedOnLogin", reader)
                }
                8 -> {
                    facebookSignup =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facebookSignup", "facebookSignup", reader)
                }
                9 -> {
                    googleSignup = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("googleSignup", "googleSignup", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -97 is -1 with bits 5 and 6 cleared (-1 & ~32 = -33, then -33 & ~64 = -97), meaning both
        // defaulted keys arrived. If externalId is missing, the mask stays -33 and the reflective
        // branch runs.
        return if (mask == -97) {
            // All parameters with defaults are set, invoke the constructor directly
            SignInResponse(
                bffToken = bffToken,
                refreshToken = refreshToken,
                checkoutAccessToken = checkoutAccessToken,
                loyaltyAuthenticationToken = loyaltyAuthenticationToken,
                loyaltyAccessToken = loyaltyAccessToken,
                externalId = externalId,
                basketClearedOnLogin = basketClearedOnLogin ?: throw Util.missingProperty(
                    "basketClearedOnLogin",
                    "basketClearedOnLogin",
                    reader,
                ),
                facebookSignup = facebookSignup ?: throw Util.missingProperty(
                    "facebookSignup",
                    "facebookSignup",
                    reader,
                ),
                googleSignup = googleSignup ?: throw Util.missingProperty("googleSignup", "googleSignup", reader),
                bfcMember = bfcMember,
            )
        } else {
            // The parameter list must mirror SignInResponse's primary constructor exactly,
            // followed by the Int mask and Util.DEFAULT_CONSTRUCTOR_MARKER; any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val constructor = this.constructorRef ?: SignInResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).let {
                // Stores the looked-up constructor so later parses skip the reflection.
                this.constructorRef = it
                it
            }
            // The three required booleans are checked in argument order, so a missing
            // basketClearedOnLogin is reported before facebookSignup. Bits still set for bfcMember
            // or externalId make the constructor substitute false or null.
            return constructor.newInstance(
                bffToken,
                refreshToken,
                checkoutAccessToken,
                loyaltyAuthenticationToken,
                loyaltyAccessToken,
                bfcMember,
                externalId,
                basketClearedOnLogin ?: throw Util.missingProperty("basketClearedOnLogin", "basketClearedOnLogin", reader),
                facebookSignup ?: throw Util.missingProperty("facebookSignup", "facebookSignup", reader),
                googleSignup ?: throw Util.missingProperty("googleSignup", "googleSignup", reader),
                mask,
                null,
            )
        }
    }

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first parses
     * may each perform the same lookup.
     */
    @Volatile
    var constructorRef: Constructor<SignInResponse>? = null

    /**
     * Writes every property, passing nulls to the string adapter, but none of the inherited
     * AuthResponse fields.
     */
    override fun toJson(writer: JsonWriter, value_: SignInResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bffToken")
        stringAdapter.toJson(writer, value_.bffToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("checkoutAccessToken")
        stringAdapter.toJson(writer, value_.checkoutAccessToken)
        writer.name("loyaltyAuthenticationToken")
        stringAdapter.toJson(writer, value_.loyaltyAuthenticationToken)
        writer.name("loyaltyAccessToken")
        stringAdapter.toJson(writer, value_.loyaltyAccessToken)
        writer.name("bfcMember")
        booleanAdapter.toJson(writer, value_.bfcMember)
        writer.name("externalId")
        stringAdapter.toJson(writer, value_.externalId)
        writer.name("basketClearedOnLogin")
        booleanAdapter.toJson(writer, value_.basketClearedOnLogin)
        writer.name("facebookSignup")
        booleanAdapter.toJson(writer, value_.facebookSignup)
        writer.name("googleSignup")
        booleanAdapter.toJson(writer, value_.googleSignup)
        writer.endObject()
    }
}
