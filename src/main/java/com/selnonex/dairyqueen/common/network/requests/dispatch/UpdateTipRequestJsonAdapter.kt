/*
 * Converts UpdateTipRequest to and from JSON for Moshi. The constructor takes three adapters from
 * moshi: one for required strings, one for nullable strings shared by the two optional fields, and
 * one for BigDecimal. b matches each name against options, fills the field at that index, and
 * after the object ends requires cartId and tipAmount. e writes all four names in declaration
 * order.
 */
package com.selnonex.dairyqueen.common.network.requests.dispatch

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2

import com.squareup.moshi.Moshi
import java.math.BigDecimal

import kv.r_2
import kv.u_2
import kv.x_2

import lv.e_2

import w9.l
import kv.b

class UpdateTipRequestJsonAdapter(moshi: Moshi) :
    r_2<UpdateTipRequest>() {
    /**
     * Order fixes the indices used in b: 0 cartId, 1 checkoutAccessToken, 2 membershipId, 3
     * tipAmount. Reordering one without the other sends values into the wrong fields.
     */
    @JvmField val options: l = l.m("cartId", "checkoutAccessToken",
            "membershipId", "tipAmount")

    @JvmField val stringAdapter: r_2<String> = moshi.b(String::class.java, emptySet(),
            "cartId")

    @JvmField val nullableStringAdapter: r_2<String?> = moshi.b(String::class.java,
            emptySet(), "checkoutAccessToken")

    @JvmField val bigDecimalAdapter: r_2<BigDecimal> = moshi.b(BigDecimal::class.java,
            emptySet(), "tipAmount")

    override fun b(reader: u_2): UpdateTipRequest {
        var cartId: String? = null
        var checkoutAccessToken: String? = null
        var membershipId: String? = null
        var tipAmount: BigDecimal? = null
        reader.b()
        while (reader.hasNext()) {
            when (reader.C(options)) {
                -1 -> {
                    reader.G()
                    reader.w()
                }
                // A required name present with a null value throws immediately. A repeated name
                // overwrites the earlier value, so the last one is kept.
                0 -> {
                    cartId = stringAdapter.b(reader)
                    if (cartId == null) {
                        throw e_2.l("cartId", "cartId", reader)
                    }
                }
                1 -> {
                    // The optional fields accept null and stay null when their names never appear.
                    checkoutAccessToken = nullableStringAdapter.b(reader)
                }
                2 -> {
                    membershipId = nullableStringAdapter.b(reader)
                }
                3 -> {
                    tipAmount = bigDecimalAdapter.b(reader)
                    if (tipAmount == null) {
                        throw e_2.l("tipAmount", "tipAmount", reader)
                    }
                }
            }
        }
        reader.n()
        // Missing required names throw after the loop. For example, {"cartId":"a"} with no
        // tipAmount passes the first check and fails the second.
        if (cartId == null) {
            throw e_2.f("cartId", "cartId", reader)
        }
        if (tipAmount == null) {
            throw e_2.f("tipAmount", "tipAmount", reader)
        }
        return UpdateTipRequest(
            cartId,
            checkoutAccessToken,
            membershipId,
            tipAmount
            )
    }

    override fun e(writer: x_2, value: UpdateTipRequest?) {
        // Null input throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.b()
        writer.p("cartId")
        stringAdapter.e(writer, value.cartId)
        writer.p("checkoutAccessToken")
        nullableStringAdapter.e(writer, value.checkoutAccessToken)
        writer.p("membershipId")
        nullableStringAdapter.e(writer, value.membershipId)
        writer.p("tipAmount")
        bigDecimalAdapter.e(writer, value.tipAmount)
        writer.c()
        }

    override fun toString(): String = h1_2.f(38,
            "GeneratedJsonAdapter(UpdateTipRequest)")
}
