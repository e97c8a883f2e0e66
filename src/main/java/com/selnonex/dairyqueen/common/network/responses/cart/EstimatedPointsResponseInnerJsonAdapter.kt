/*
 * Converts EstimatedPointsResponseInner to and from JSON as an object with one required Long,
 * estimatedPoints, read and written through longAdapter. b leaves the field null until a matching
 * key is read and refuses to build the object without it.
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
 * [EstimatedPointsResponseInner] を JSON に変換したり、JSON から読み込んだりするための、
 * `JsonAdapter` の実装。 Moshi のコード ジェネレーターでジェネレートされたもの。
 */
class EstimatedPointsResponseInnerJsonAdapter(
    moshi: Moshi,
) : r_2<EstimatedPointsResponseInner>() {
    /**
     * JsonReader のオプションを保持する。
     */
    @JvmField
    val options: l = l.m(
        "estimatedPoints",
    )

    /**
     * Long を読み込んだり書き込んだりするアダプター。
     */
    @JvmField
    val longAdapter: r_2<Long> = moshi.b(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "estimatedPoints",
    )

    override fun b(reader: u_2): EstimatedPointsResponseInner {
        reader.b()
        // Kept as Long? so that a missing key stays distinguishable from a value of 0.
        var estimatedPoints: Long? = null
        while (reader.hasNext()) {
            when (reader.C(options)) {
                -1 -> {
                    reader.G()
                    reader.w()
                }
                0 -> {
                    // A null value throws here; a repeated key keeps only the last value.
                    estimatedPoints = longAdapter.b(reader) ?: throw e_2.l(
                        "estimatedPoints",
                        "estimatedPoints",
                        reader,
                    )
                }
            }
        }
        reader.n()
        // An object without estimatedPoints, for example an empty one, ends here and throws
        // through e_2.f.
        return EstimatedPointsResponseInner(
            estimatedPoints = estimatedPoints ?: throw e_2.f(
                "estimatedPoints",
                "estimatedPoints",
                reader,
            ),
        )
    }

    override fun e(writer: x_2, value_: EstimatedPointsResponseInner?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values.",
            )
        }
        writer.b()
        writer.p("estimatedPoints")
        longAdapter.e(writer, value_.estimatedPoints)
        writer.c()
    }

    /**
     * 50 equals 21 prefix characters, 28 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("EstimatedPointsResponseInner")
        append(')')
    }
}
