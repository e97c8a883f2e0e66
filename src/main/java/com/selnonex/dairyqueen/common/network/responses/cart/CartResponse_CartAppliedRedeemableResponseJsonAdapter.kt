/*
 * Converts CartAppliedRedeemableResponse to and from JSON, treating cartRedeemableId, id and
 * reference as required strings that all go through one shared stringAdapter. Reading in b
 * collects each matched value into a local and builds the object only after the loop, while e
 * writes the three names in the same order as options. The branch numbers in b must stay aligned
 * with the order of names in options.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.selnonex.dairyqueen.common.network.responses.cart.CartResponse.CartAppliedRedeemableResponse
import com.squareup.moshi.Moshi
import kv.r_2
import kv.u_2
import kv.x_2
import lv.e_2
import w9.l
import kv.b

/**
 * [CartResponse.CartAppliedRedeemableResponse] を JSON に変換したり、JSON から読み込んだりするための、
 * `JsonAdapter` の実装。 Moshi のコード ジェネレーターでジェネレートされたもの。
 */
class CartResponse_CartAppliedRedeemableResponseJsonAdapter(
    moshi: Moshi,
) : r_2<CartAppliedRedeemableResponse>() {
    /**
     * JsonReader のオプションを保持する。
     */
    @JvmField
    val options: l = l.m(
        "cartRedeemableId",
        "id",
        "reference",
    )

    /**
     * String を読み込んだり書き込んだりするアダプター。
     */
    @JvmField
    val stringAdapter: r_2<String> = moshi.b(
        String::class.java,
        emptySet(),
        "cartRedeemableId",
    )

    override fun b(reader: u_2): CartAppliedRedeemableResponse {
        reader.b()
        var cartRedeemableId: String? = null
        var id: String? = null
        var reference: String? = null
        while (reader.hasNext()) {
            // Branch 0 fills cartRedeemableId, 1 fills id and 2 fills reference, matching their
            // positions in options; -1 assigns nothing, so unlisted keys leave every local as it
            // was.
            when (reader.C(options)) {
                -1 -> {
                    reader.G()
                    reader.w()
                }
                0 -> {
                    // An explicit null value throws at once, while a repeated key simply
                    // overwrites the earlier value.
                    cartRedeemableId = stringAdapter.b(reader) ?: throw e_2.l(
                        "cartRedeemableId",
                        "cartRedeemableId",
                        reader,
                    )
                }
                1 -> {
                    id = stringAdapter.b(reader) ?: throw e_2.l(
                        "id",
                        "id",
                        reader,
                    )
                }
                2 -> {
                    reference = stringAdapter.b(reader) ?: throw e_2.l(
                        "reference",
                        "reference",
                        reader,
                    )
                }
            }
        }
        reader.n()
        // A key that never appeared leaves its local null and fails here through e_2.f, a separate
        // path from the null-value throws inside the loop.
        return CartAppliedRedeemableResponse(
            cartRedeemableId = cartRedeemableId ?: throw e_2.f(
                "cartRedeemableId",
                "cartRedeemableId",
                reader,
            ),
            id = id ?: throw e_2.f(
                "id",
                "id",
                reader,
            ),
            reference = reference ?: throw e_2.f(
                "reference",
                "reference",
                reader,
            ),
        )
    }

    override fun e(writer: x_2, value_: CartAppliedRedeemableResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values.",
            )
        }
        writer.b()
        writer.p("cartRedeemableId")
        stringAdapter.e(writer, value_.cartRedeemableId)
        writer.p("id")
        stringAdapter.e(writer, value_.id)
        writer.p("reference")
        stringAdapter.e(writer, value_.reference)
        writer.c()
    }

    /**
     * The capacity 64 is the exact result length: 21 characters of prefix, 42 of type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("CartResponse.CartAppliedRedeemableResponse")
        append(')')
    }
}
