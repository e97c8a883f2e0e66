/*
 * Converts CreateDispatchBasketRequest to and from JSON for Moshi. The constructor takes one
 * adapter per field type from moshi. b walks the object's names, sends each matched index to the
 * field it fills, then checks the required fields before building the request. e writes the four
 * fields back in a fixed order.
 */
package com.selnonex.dairyqueen.common.network.requests.dispatch

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2

import com.squareup.moshi.Moshi
import delivery.Address

import kv.r_2
import kv.u_2
import kv.x_2

import lv.e_2

import w9.l
import kv.b

class CreateDispatchBasketRequestJsonAdapter(moshi: Moshi) :
    r_2<CreateDispatchBasketRequest>() {
    /**
     * Position in this list matches the cases in b: 0 restaurantId, 1 address, 2
     * checkoutAccessToken, 3 membershipId. Reordering one without the other sends values into the
     * wrong fields.
     */
    @JvmField val options: l = l.m("restaurantId", "address", "checkoutAccessToken",
            "membershipId")

    @JvmField val stringAdapter: r_2<String> = moshi.b(String::class.java, emptySet(),
            "restaurantId")

    @JvmField val addressAdapter: r_2<Address> = moshi.b(Address::class.java, emptySet(), "address")

    /**
     * The same nullable adapter also handles membershipId in both b and e.
     */
    @JvmField val nullableStringAdapter: r_2<String?> = moshi.b(String::class.java,
            emptySet(), "checkoutAccessToken")

    override fun b(reader: u_2): CreateDispatchBasketRequest {
        var restaurantId: String? = null
        var address: Address? = null
        var checkoutAccessToken: String? = null
        var membershipId: String? = null
        reader.b()
        while (reader.hasNext()) {
            when (reader.C(options)) {
                -1 -> {
                    reader.G()
                    reader.w()
                }
                // A required name present with a null value throws at once. A repeated name simply
                // overwrites the earlier value, so the last occurrence wins.
                0 -> {
                    restaurantId = stringAdapter.b(reader)
                    if (restaurantId == null) {
                        throw e_2.l("restaurantId",
                                "restaurantId", reader)
                    }
                }
                1 -> {
                    address = addressAdapter.b(reader)
                    if (address == null) {
                        throw e_2.l("address", "address", reader)
                    }
                }
                2 -> {
                    // checkoutAccessToken and membershipId stay null when they are absent or null,
                    // and the request is built with that null.
                    checkoutAccessToken = nullableStringAdapter.b(reader)
                }
                3 -> {
                    membershipId = nullableStringAdapter.b(reader)
                }
            }
        }
        reader.n()
        // These checks catch required names that never appeared. For example, JSON holding only
        // address throws here for restaurantId.
        if (restaurantId == null) {
            throw e_2.f("restaurantId", "restaurantId", reader)
        }
        if (address == null) {
            throw e_2.f("address", "address", reader)
        }
        return CreateDispatchBasketRequest(restaurantId, address, checkoutAccessToken,
                membershipId)
    }

    override fun e(writer: x_2, value: CreateDispatchBasketRequest?) {
        // Null input is rejected, so only a non-null request is ever written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.b()
        // Null optional fields still go to nullableStringAdapter rather than being skipped, so all
        // four names are written on every call.
        writer.p("restaurantId")
        stringAdapter.e(writer, value.restaurantId)
        writer.p("address")
        addressAdapter.e(writer, value.address)
        writer.p("checkoutAccessToken")
        nullableStringAdapter.e(writer, value.checkoutAccessToken)
        writer.p("membershipId")
        nullableStringAdapter.e(writer, value.membershipId)
        writer.c()
        }

    override fun toString(): String = h1_2.f(49,
            "GeneratedJsonAdapter(CreateDispatchBasketRequest)")
}
