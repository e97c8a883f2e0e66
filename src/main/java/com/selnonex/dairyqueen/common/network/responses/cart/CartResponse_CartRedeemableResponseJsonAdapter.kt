/*
 * Converts CartRedeemableResponse to and from JSON with a single required string, id. Reading in b
 * keeps id in a nullable local while scanning keys and builds the object only after the loop; e
 * writes just the id name and value.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.selnonex.dairyqueen.common.network.responses.cart.CartResponse.CartRedeemableResponse
import com.squareup.moshi.Moshi
import kv.r_2
import kv.u_2
import kv.x_2
import lv.e_2
import w9.l
import kv.b

/**
 * [CartResponse.CartRedeemableResponse] を JSON に変換したり、JSON から読み込んだりするための、
 * `JsonAdapter` の実装。 Moshi のコード ジェネレーターでジェネレートされたもの。
 */
class CartResponse_CartRedeemableResponseJsonAdapter(
    moshi: Moshi,
) : r_2<CartRedeemableResponse>() {
    /**
     * JsonReader のオプションを保持する。
     */
    @JvmField
    val options: l = l.m(
        "id",
    )

    /**
     * String を読み込んだり書き込んだりするアダプター。
     */
    @JvmField
    val stringAdapter: r_2<String> = moshi.b(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun b(reader: u_2): CartRedeemableResponse {
        reader.b()
        var id: String? = null
        while (reader.hasNext()) {
            // Only branch 0, the sole name in options, stores anything; -1 and any other result
            // leave id untouched.
            when (reader.C(options)) {
                -1 -> {
                    reader.G()
                    reader.w()
                }
                0 -> {
                    id = stringAdapter.b(reader) ?: throw e_2.l(
                        "id",
                        "id",
                        reader,
                    )
                }
            }
        }
        reader.n()
        // id can still be null here only if the key was absent, since a null value already threw
        // inside the loop.
        return CartRedeemableResponse(
            id = id ?: throw e_2.f(
                "id",
                "id",
                reader,
            ),
        )
    }

    override fun e(writer: x_2, value_: CartRedeemableResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values.",
            )
        }
        writer.b()
        writer.p("id")
        stringAdapter.e(writer, value_.id)
        writer.c()
    }

    /**
     * 57 equals the result length: 21 prefix characters, 35 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CartResponse.CartRedeemableResponse")
        append(')')
    }
}
