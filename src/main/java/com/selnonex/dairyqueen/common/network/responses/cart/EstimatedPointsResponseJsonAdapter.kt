/*
 * Converts the outer EstimatedPointsResponse, whose single required field fetchCart is an
 * EstimatedPointsResponseInner object. Both directions hand that nested value to
 * estimatedPointsResponseInnerAdapter, obtained from moshi, so this class adds no checks of its
 * own on estimatedPoints.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.Moshi
import kv.r_2
import kv.u_2
import kv.x_2
import lv.e_2
import w9.l
import kv.b

/**
 * [EstimatedPointsResponse] を JSON に変換したり、JSON から読み込んだりするための、
 * `JsonAdapter` の実装。 Moshi のコード ジェネレーターでジェネレートされたもの。
 */
class EstimatedPointsResponseJsonAdapter(
    moshi: Moshi,
) : r_2<EstimatedPointsResponse>() {
    /**
     * JsonReader のオプションを保持する。
     */
    @JvmField
    val options: l = l.m(
        "fetchCart",
    )

    /**
     * [EstimatedPointsResponseInner] を読み込んだり書き込んだりするアダプター。
     */
    @JvmField
    val estimatedPointsResponseInnerAdapter: r_2<EstimatedPointsResponseInner> =
        moshi.b(
            EstimatedPointsResponseInner::class.java,
            emptySet(),
            "fetchCart",
        )

    override fun b(reader: u_2): EstimatedPointsResponse {
        reader.b()
        var fetchCart: EstimatedPointsResponseInner? = null
        while (reader.hasNext()) {
            when (reader.C(options)) {
                -1 -> {
                    reader.G()
                    reader.w()
                }
                0 -> {
                    // The nested value comes from the inner adapter as a whole; a null result for
                    // fetchCart throws here.
                    fetchCart = estimatedPointsResponseInnerAdapter.b(reader) ?: throw e_2.l(
                        "fetchCart",
                        "fetchCart",
                        reader,
                    )
                }
            }
        }
        reader.n()
        // A response lacking the fetchCart key reaches here with fetchCart null and throws through
        // e_2.f.
        return EstimatedPointsResponse(
            fetchCart = fetchCart ?: throw e_2.f(
                "fetchCart",
                "fetchCart",
                reader,
            ),
        )
    }

    override fun e(writer: x_2, value_: EstimatedPointsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values.",
            )
        }
        writer.b()
        writer.p("fetchCart")
        estimatedPointsResponseInnerAdapter.e(writer, value_.fetchCart)
        writer.c()
    }

    /**
     * 45 equals 21 prefix characters, 23 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("EstimatedPointsResponse")
        append(')')
    }
}
