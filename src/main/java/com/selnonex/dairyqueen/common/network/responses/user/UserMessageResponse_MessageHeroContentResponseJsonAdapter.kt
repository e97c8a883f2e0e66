/*
 * Converts MessageHeroContentResponse to and from a JSON object with optional keys "type" and
 * "url". Reading accepts null values and missing keys, and records in mask which keys arrived.
 * When both arrived, the constructor is called directly. Otherwise a constructor found by
 * reflection and cached in constructorRef receives the mask, so any absent property takes its
 * declared default.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import xj.b0_2
import xj.t_2
import xj.x_2
import yj.b_2
import xj.c

class UserMessageResponse_MessageHeroContentResponseJsonAdapter(
    moshi: Moshi
) : t_2<UserMessageResponse.MessageHeroContentResponse>() {

    private val options: x_2.a_2 = x_2.a_2.a("type", "url")

    private val stringAdapter: t_2<String> =
        moshi.c(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<UserMessageResponse.MessageHeroContentResponse>? = null

    override fun f(
        writer: b0_2,
        value: UserMessageResponse.MessageHeroContentResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.n("type")
        stringAdapter.f(writer, value.type)
        writer.n("url")
        stringAdapter.f(writer, value.url)
        writer.l()
    }

    override fun b(reader: x_2): UserMessageResponse.MessageHeroContentResponse? {
        reader.b()

        // Bit 0 stands for type and bit 1 for url. Each bit is cleared when its key is read,
        // whatever the value, and unknown keys leave both bits untouched.
        var mask: Int = -1
        var type: String? = null
        var url: String? = null

        while (reader.m()) {
            when (reader.S(options)) {
                0 -> {
                    type = stringAdapter.b(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    url = stringAdapter.b(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    reader.V()
                    reader.X()
                }
            }
        }

        reader.h()

        // With both keys present, -1 ANDed with 0xFFFFFFFE and 0xFFFFFFFD leaves 0xFFFFFFFC. With
        // only type present, the mask is 0xFFFFFFFE, so bit 1 is still set and url falls back to
        // its default.
        return if (mask == 0xFFFFFFFC.toInt()) {
            // Both properties were present, so the constructor is called directly
            UserMessageResponse.MessageHeroContentResponse(
                type = type,
                url = url
            )
        } else {
            // Use reflection to respect Kotlin default arguments
            val constructor = constructorRef ?: UserMessageResponse.MessageHeroContentResponse::class.java
                .getDeclaredConstructor(
                    String::class.java, // type
                    String::class.java, // url
                    Int::class.javaPrimitiveType!!,
                    b_2.c
                ).also {
                    constructorRef = it
                }

            // The trailing null fills the b_2.c-typed parameter. The cached constructor is reused
            // on later reads, so the reflective lookup happens at most once per thread race.
            constructor.newInstance(type, url, mask, null)
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserMessageResponse.MessageHeroContentResponse)"
    }
}
