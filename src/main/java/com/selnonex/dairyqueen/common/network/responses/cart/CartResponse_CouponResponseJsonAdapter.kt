/*
 * Converts CouponResponse to and from JSON, where couponcode and description are both optional
 * strings read and written through one adapter typed String?. Nothing in b throws on its own for a
 * missing or null field, and e writes both names every time.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.selnonex.dairyqueen.common.network.responses.cart.CartResponse.CouponResponse
import com.squareup.moshi.Moshi
import kv.r_2
import kv.u_2
import kv.x_2
import w9.l
import kv.b

/**
 * [CartResponse.CouponResponse] を JSON に変換したり、JSON から読み込んだりするための、
 * `JsonAdapter` の実装。 Moshi のコード ジェネレーターでジェネレートされたもの。
 */
class CartResponse_CouponResponseJsonAdapter(
    moshi: Moshi,
) : r_2<CouponResponse>() {
    /**
     * JsonReader のオプションを保持する。
     */
    @JvmField
    val options: l = l.m(
        "couponcode",
        "description",
    )

    /**
     * String を読み込んだり書き込んだりするアダプター。
     */
    @JvmField
    val stringAdapter: r_2<String?> = moshi.b(
        String::class.java,
        emptySet(),
        "couponcode",
    )

    override fun b(reader: u_2): CouponResponse {
        reader.b()
        var couponcode: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.C(options)) {
                -1 -> {
                    reader.G()
                    reader.w()
                }
                0 -> {
                    // No null check here: a JSON null is stored as is, and a repeated key replaces
                    // the earlier value.
                    couponcode = stringAdapter.b(reader)
                }
                1 -> {
                    description = stringAdapter.b(reader)
                }
            }
        }
        reader.n()
        // Keys that never appeared are passed on as null, so an empty object yields a
        // CouponResponse with both fields null.
        return CouponResponse(
            couponcode = couponcode,
            description = description,
        )
    }

    override fun e(writer: x_2, value_: CouponResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values.",
            )
        }
        writer.b()
        writer.p("couponcode")
        stringAdapter.e(writer, value_.couponcode)
        writer.p("description")
        stringAdapter.e(writer, value_.description)
        writer.c()
    }

    /**
     * 49 is the exact length: 21 prefix characters, 27 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CartResponse.CouponResponse")
        append(')')
    }
}
