/*
 * Converts OrderDeliveryAddressResponse to and from JSON with eight optional string fields
 * (building, city, country, phoneNumber, specialInstructions, state, streetAddress and zipCode),
 * all through one adapter typed String?. Unlike the cart delivery address adapter, none of these
 * fields is required, so b has no throw of its own for a missing or null value. e writes all eight
 * names in the alphabetical order that options also uses.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.selnonex.dairyqueen.common.network.responses.cart.OrderResponse.OrderDeliveryAddressResponse
import com.squareup.moshi.Moshi
import kv.r_2
import kv.u_2
import kv.x_2
import w9.l
import kv.b

/**
 * [OrderResponse.OrderDeliveryAddressResponse] を JSON に変換したり、JSON から読み込んだりするための、
 * `JsonAdapter` の実装。 Moshi のコード ジェネレーターでジェネレートされたもの。
 */
class OrderResponse_OrderDeliveryAddressResponseJsonAdapter(
    moshi: Moshi,
) : r_2<OrderDeliveryAddressResponse>() {
    /**
     * JsonReader のオプションを保持する。
     */
    @JvmField
    val options: l = l.m(
        "building",
        "city",
        "country",
        "phoneNumber",
        "specialInstructions",
        "state",
        "streetAddress",
        "zipCode",
    )

    /**
     * String を読み込んだり書き込んだりするアダプター。
     */
    @JvmField
    val stringAdapter: r_2<String?> = moshi.b(
        String::class.java,
        emptySet(),
        "building",
    )

    override fun b(reader: u_2): OrderDeliveryAddressResponse {
        reader.b()
        var building: String? = null
        var city: String? = null
        var country: String? = null
        var phoneNumber: String? = null
        var specialInstructions: String? = null
        var state: String? = null
        var streetAddress: String? = null
        var zipCode: String? = null
        while (reader.hasNext()) {
            // Branch numbers 0 to 7 follow the alphabetical order of options; -1 stores nothing
            // and leaves the locals as they were.
            when (reader.C(options)) {
                -1 -> {
                    reader.G()
                    reader.w()
                }
                // Each value, null included, is stored directly, and a repeated key overwrites the
                // earlier one.
                0 -> building = stringAdapter.b(reader)
                1 -> city = stringAdapter.b(reader)
                2 -> country = stringAdapter.b(reader)
                3 -> phoneNumber = stringAdapter.b(reader)
                4 -> specialInstructions = stringAdapter.b(reader)
                5 -> state = stringAdapter.b(reader)
                6 -> streetAddress = stringAdapter.b(reader)
                7 -> zipCode = stringAdapter.b(reader)
            }
        }
        reader.n()
        // Keys that never appeared reach the constructor as null, so an empty object gives an
        // OrderDeliveryAddressResponse with all eight fields null.
        return OrderDeliveryAddressResponse(
            building = building,
            city = city,
            country = country,
            phoneNumber = phoneNumber,
            specialInstructions = specialInstructions,
            state = state,
            streetAddress = streetAddress,
            zipCode = zipCode,
        )
    }

    override fun e(writer: x_2, value_: OrderDeliveryAddressResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values.",
            )
        }
        // writer.p runs for every name whatever its value, leaving null handling to stringAdapter.
        writer.b()
        writer.p("building")
        stringAdapter.e(writer, value_.building)
        writer.p("city")
        stringAdapter.e(writer, value_.city)
        writer.p("country")
        stringAdapter.e(writer, value_.country)
        writer.p("phoneNumber")
        stringAdapter.e(writer, value_.phoneNumber)
        writer.p("specialInstructions")
        stringAdapter.e(writer, value_.specialInstructions)
        writer.p("state")
        stringAdapter.e(writer, value_.state)
        writer.p("streetAddress")
        stringAdapter.e(writer, value_.streetAddress)
        writer.p("zipCode")
        stringAdapter.e(writer, value_.zipCode)
        writer.c()
    }

    /**
     * 64 equals 21 prefix characters, 42 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("OrderResponse.OrderDeliveryAddressResponse")
        append(')')
    }
}
