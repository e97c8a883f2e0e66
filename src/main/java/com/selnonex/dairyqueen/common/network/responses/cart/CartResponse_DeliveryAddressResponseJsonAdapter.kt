/*
 * Converts DeliveryAddressResponse to and from JSON, with streetAddress, city and zipCode required
 * and specialInstructions and building optional. The two adapters are both requested for
 * String::class.java and differ only in the Kotlin nullability of their type, which decides
 * whether a null read is rejected. Reading collects values in locals and builds the object after
 * the loop; writing emits all five names in options order, using the nullable adapter for the last
 * two.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.selnonex.dairyqueen.common.network.responses.cart.CartResponse.DeliveryAddressResponse
import com.squareup.moshi.Moshi
import kv.r_2
import kv.u_2
import kv.x_2
import lv.e_2
import w9.l
import kv.b

/**
 * [CartResponse.DeliveryAddressResponse] を JSON に変換したり、JSON から読み込んだりするための、
 * `JsonAdapter` の実装。 Moshi のコード ジェネレーターでジェネレートされたもの。
 */
class CartResponse_DeliveryAddressResponseJsonAdapter(
    moshi: Moshi,
) : r_2<DeliveryAddressResponse>() {
    /**
     * JsonReader のオプションを保持する。
     */
    @JvmField
    val options: l = l.m(
        "streetAddress",
        "city",
        "zipCode",
        "specialInstructions",
        "building",
    )

    /**
     * String を読み込んだり書き込んだりするアダプター。
     */
    @JvmField
    val stringAdapter: r_2<String> = moshi.b(
        String::class.java,
        emptySet(),
        "streetAddress",
    )

    /**
     * null を許容する String を読み込んだり書き込んだりするアダプター。
     */
    @JvmField
    val nullableStringAdapter: r_2<String?> = moshi.b(
        String::class.java,
        emptySet(),
        "specialInstructions",
    )

    override fun b(reader: u_2): DeliveryAddressResponse {
        reader.b()
        var streetAddress: String? = null
        var city: String? = null
        var zipCode: String? = null
        var specialInstructions: String? = null
        var building: String? = null
        while (reader.hasNext()) {
            // Branches 0 to 2 cover the required fields and 3 and 4 the optional ones, in the
            // order of options; -1 stores nothing.
            when (reader.C(options)) {
                -1 -> {
                    reader.G()
                    reader.w()
                }
                0 -> {
                    // Required fields throw as soon as their value reads as null; a later
                    // duplicate key with a non-null value replaces the earlier one.
                    streetAddress = stringAdapter.b(reader) ?: throw e_2.l(
                        "streetAddress",
                        "streetAddress",
                        reader,
                    )
                }
                1 -> {
                    city = stringAdapter.b(reader) ?: throw e_2.l(
                        "city",
                        "city",
                        reader,
                    )
                }
                2 -> {
                    zipCode = stringAdapter.b(reader) ?: throw e_2.l(
                        "zipCode",
                        "zipCode",
                        reader,
                    )
                }
                // Optional fields keep a null value without complaint.
                3 -> specialInstructions = nullableStringAdapter.b(reader)
                4 -> building = nullableStringAdapter.b(reader)
            }
        }
        reader.n()
        // Example: an object with only streetAddress and city reaches here with zipCode null and
        // throws through e_2.f, while a missing building or specialInstructions simply stays null.
        return DeliveryAddressResponse(
            streetAddress = streetAddress ?: throw e_2.f(
                "streetAddress",
                "streetAddress",
                reader,
            ),
            city = city ?: throw e_2.f(
                "city",
                "city",
                reader,
            ),
            zipCode = zipCode ?: throw e_2.f(
                "zipCode",
                "zipCode",
                reader,
            ),
            specialInstructions = specialInstructions,
            building = building,
        )
    }

    override fun e(writer: x_2, value_: DeliveryAddressResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values.",
            )
        }
        writer.b()
        writer.p("streetAddress")
        stringAdapter.e(writer, value_.streetAddress)
        writer.p("city")
        stringAdapter.e(writer, value_.city)
        writer.p("zipCode")
        stringAdapter.e(writer, value_.zipCode)
        // writer.p is called for the optional names whatever their values, so null handling is
        // left to nullableStringAdapter.
        writer.p("specialInstructions")
        nullableStringAdapter.e(writer, value_.specialInstructions)
        writer.p("building")
        nullableStringAdapter.e(writer, value_.building)
        writer.c()
    }

    /**
     * 58 is the exact length: 21 prefix characters, 36 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("CartResponse.DeliveryAddressResponse")
        append(')')
    }
}
