/*
 * Converts SuggestedTipResponse to and from JSON, with percent as a Double, amount as a Float and
 * selected as a Boolean, all three required. Each type has its own adapter, requested with the
 * primitive class. b matches keys against options by position and builds the object after the
 * loop. e writes the three names in options order through the matching adapters.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.selnonex.dairyqueen.common.network.responses.cart.CartResponse.SuggestedTipResponse
import com.squareup.moshi.Moshi
import kv.r_2
import kv.u_2
import kv.x_2
import lv.e_2
import w9.l
import kv.b

/**
 * [CartResponse.SuggestedTipResponse] を JSON に変換したり、JSON から読み込んだりするための、
 * `JsonAdapter` の実装。 Moshi のコード ジェネレーターでジェネレートされたもの。
 */
class CartResponse_SuggestedTipResponseJsonAdapter(
    moshi: Moshi,
) : r_2<SuggestedTipResponse>() {
    /**
     * JsonReader のオプションを保持する。
     */
    @JvmField
    val options: l = l.m(
        "percent",
        "amount",
        "selected",
    )

    /**
     * Double を読み込んだり書き込んだりするアダプター。
     */
    @JvmField
    val doubleAdapter: r_2<Double> = moshi.b(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "percent",
    )

    /**
     * Float を読み込んだり書き込んだりするアダプター。
     */
    @JvmField
    val floatAdapter: r_2<Float> = moshi.b(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "amount",
    )

    /**
     * Boolean を読み込んだり書き込んだりするアダプター。
     */
    @JvmField
    val booleanAdapter: r_2<Boolean> = moshi.b(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "selected",
    )

    override fun b(reader: u_2): SuggestedTipResponse {
        reader.b()
        // Boxed nullable locals are used so that an absent key is not mistaken for 0, 0.0 or
        // false; only a value actually read makes a field present.
        var percent: Double? = null
        var amount: Float? = null
        var selected: Boolean? = null
        while (reader.hasNext()) {
            when (reader.C(options)) {
                -1 -> {
                    reader.G()
                    reader.w()
                }
                0 -> {
                    percent = doubleAdapter.b(reader) ?: throw e_2.l(
                        "percent",
                        "percent",
                        reader,
                    )
                }
                1 -> {
                    // amount goes through the Float adapter, unlike percent, so it carries less
                    // precision than a Double.
                    amount = floatAdapter.b(reader) ?: throw e_2.l(
                        "amount",
                        "amount",
                        reader,
                    )
                }
                2 -> {
                    selected = booleanAdapter.b(reader) ?: throw e_2.l(
                        "selected",
                        "selected",
                        reader,
                    )
                }
            }
        }
        reader.n()
        // Example: an object with percent 15.0 and amount 2.5 but no selected key reaches here
        // with selected null and throws through e_2.f instead of defaulting to false.
        return SuggestedTipResponse(
            percent = percent ?: throw e_2.f(
                "percent",
                "percent",
                reader,
            ),
            amount = amount ?: throw e_2.f(
                "amount",
                "amount",
                reader,
            ),
            selected = selected ?: throw e_2.f(
                "selected",
                "selected",
                reader,
            ),
        )
    }

    override fun e(writer: x_2, value_: SuggestedTipResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values.",
            )
        }
        writer.b()
        writer.p("percent")
        // The write order percent, amount, selected mirrors options.
        doubleAdapter.e(writer, value_.percent)
        writer.p("amount")
        floatAdapter.e(writer, value_.amount)
        writer.p("selected")
        booleanAdapter.e(writer, value_.selected)
        writer.c()
    }

    /**
     * 55 is the exact length: 21 prefix characters, 33 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CartResponse.SuggestedTipResponse")
        append(')')
    }
}
