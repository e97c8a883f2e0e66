/*
 * Converts an order fragment to and from an Apollo JSON stream, field by field. Reading goes
 * through b, which loops over the keys in RESPONSE_KEYS and fills one nullable local per key. When
 * a key outside the list turns up, b builds an OrderFragment and checks that the required fields
 * were seen. Writing goes through a, which emits the same keys in the same order with the same
 * adapter chains for prices, form fields, cart items, deliveries and the address. fromInlineJson
 * and toInlineJson only wrap Apollo's reader or writer and hand off to b and a.
 */
package app.menu4

import app.cart.input.DeliveryMode
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

/**
 * Holds no state of its own, so one instance serves every read and write; all working state lives
 * in the locals of b.
 */
object CartAdapter : a_2<OrderFragment> {

    /**
     * Each local starts null and is set only when its key is met. A repeated key keeps the last
     * value read, and a key never met stays null until the final check.
     */
    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): OrderFragment {
        var id: String? = null
        var oloId: String? = null
        var vendorId: String? = null
        var status: String? = null
        var subtotal: Float? = null
        var salestax: Float? = null
        var fees: List<PriceFragment2?>? = null
        var totalFees: Float? = null
        var total: Float? = null
        var timeMode: String? = null
        var tip: Float? = null
        var deliveryAddress: DeliveryAddress? = null
        var customFields: List<FormFieldFragment?>? = null
        var discount: Float? = null
        var discounts: List<PriceFragment?>? = null
        var orderRef: String? = null
        var timePlaced: String? = null
        var readyTime: String? = null
        var vendorName: String? = null
        var deliveryMode: DeliveryMode? = null
        var customerHandoffCharge: Float? = null
        var arrivalStatus: String? = null
        var products: List<CartItemFragment?>? = null
        var deliveries: List<DeliveryInfoFragment?>? = null

        // The loop ends only through the else branch, which returns. Each pass handles one key,
        // and the branch number is that key's index in RESPONSE_KEYS.
        while (true) {
            when (reader.E0(RESPONSE_KEYS)) {
                // The first four string fields use a non-null cast. A null read for id, oloId,
                // vendorId or status therefore throws here, before the missing-field check is
                // reached.
                0 -> id = c_2.a.b(reader, customScalarAdapters) as String
                1 -> oloId = c_2.a.b(reader, customScalarAdapters) as String
                2 -> vendorId = c_2.a.b(reader, customScalarAdapters) as String
                3 -> status = c_2.a.b(reader, customScalarAdapters) as String
                // Amounts are cast to Float?, so an explicit null gets past this line and is
                // handled later by the missing-field check.
                4 -> subtotal = c_2.d.b(reader, customScalarAdapters) as Float?
                5 -> salestax = c_2.d.b(reader, customScalarAdapters) as Float?
                6 -> fees = c_2.b(
                    c_2.a(
                        c_2.b(
                            c_2.c(PriceAdapter2, false)
                        )
                    )
                ).b(reader, customScalarAdapters)
                7 -> totalFees = c_2.d.b(reader, customScalarAdapters) as Float?
                8 -> total = c_2.d.b(reader, customScalarAdapters) as Float?
                9 -> timeMode = c_2.a.b(reader, customScalarAdapters) as String?
                10 -> tip = c_2.d.b(reader, customScalarAdapters) as Float?
                11 -> deliveryAddress = c_2.b(c_2.c(AddressAdapter, false))
                    .b(reader, customScalarAdapters)
                // customFields, fees and discounts use the same four-level chain as their
                // counterparts in a. Their results are stored without a null check, so they may be
                // null in the built fragment.
                12 -> customFields =
                        c_2.b(
                            c_2.a(
                                c_2.b(
                                    c_2.c(
                                        FormFieldAdapter, false
                                    )
                                )
                            )
                        ).b(reader, customScalarAdapters)
                // discount is read as nullable but is required: a null here is later handed to the
                // missingField fallback.
                13 -> discount = (c_2.d.b(reader, customScalarAdapters) as Float?)
                14 -> discounts =
                        c_2.b(
                            c_2.a(
                                c_2.b(
                                    c_2.c(
                                        PriceAdapter, false
                                    )
                                )
                            )
                        ).b(reader, customScalarAdapters)
                // Branch 15 matches the key "ordeRref" in RESPONSE_KEYS, so the wire key differs
                // from the property name orderRef.
                15 -> orderRef = (c_2.a.b(reader, customScalarAdapters) as String?)
                16 -> timePlaced = (c_2.a.b(reader, customScalarAdapters) as String?)
                17 -> readyTime = (c_2.a.b(reader, customScalarAdapters) as String?)
                18 -> vendorName = (c_2.a.b(reader, customScalarAdapters) as String?)
                // The raw string is compared with each DeliveryMode rawValue. For example, a value
                // that no entry carries becomes DeliveryMode.UNKNOWN__ rather than failing.
                19 -> {
                    // The !! makes a null string throw a NullPointerException, so null never
                    // reaches the lookup.
                    val value = reader.nextString()!!
                    deliveryMode = DeliveryMode.entries.find { it.rawValue == value } ?: DeliveryMode.UNKNOWN__
                }

                20 -> customerHandoffCharge = (c_2.d.b(reader, customScalarAdapters) as Float?)
                21 -> arrivalStatus = (c_2.a.b(reader, customScalarAdapters) as String?)
                // Unlike fees, customFields, discounts and deliveries, this chain lacks the outer
                // c_2.b call, and its result is cast to a list. products is later checked like the
                // other required fields.
                22 -> products = (
                        c_2.a(
                            c_2.b(
                                c_2.c(
                                    CartItemAdapter,
                                    false
                                )
                            )
                        ).b(reader, customScalarAdapters) as List<CartItemFragment?>)

                // deliveries is optional: whatever the chain returns, null included, goes into the
                // fragment unchanged.
                23 -> deliveries =
                        c_2.b(
                            c_2.a(
                                c_2.b(
                                    c_2.c(
                                        DeliveryInfoAdapter,
                                        false
                                    )
                                )
                            )
                        )
                            .b(reader, customScalarAdapters)

                else -> {
                    // Reached when the key index falls outside 0 to 23. Fields joined with ?: fall
                    // back to ActionButton.missingField with the reader and a key string that
                    // follows the wire key, such as "salestax" or "ordeRref". fees,
                    // deliveryAddress, customFields, discounts and deliveries are passed exactly
                    // as read.
                    return OrderFragment(
                        id = id ?: ActionButton.missingField(reader, "id"),
                        oloId = oloId ?: ActionButton.missingField(reader, "oloId"),
                        vendorId = vendorId ?: ActionButton.missingField(reader, "vendorId"),
                        status = status ?: ActionButton.missingField(reader, "status"),
                        subTotal = subtotal ?: ActionButton.missingField(reader, "subTotal"),
                        salesTax = salestax ?: ActionButton.missingField(reader, "salestax"),
                        fees = fees,
                        totalFees = totalFees ?: ActionButton.missingField(reader, "totalFees"),
                        total = total ?: ActionButton.missingField(reader, "total"),
                        timeMode = timeMode ?: ActionButton.missingField(reader, "timeMode"),
                        tip = tip ?: ActionButton.missingField(reader, "tip"),
                        deliveryAddress = deliveryAddress,
                        customFields = customFields,
                        discount = discount ?: ActionButton.missingField(reader, "discount"),
                        discounts = discounts,
                        orderRef = orderRef ?: ActionButton.missingField(reader, "ordeRref"),
                        timePlaced = timePlaced ?: ActionButton.missingField(reader, "timePlaced"),
                        readyTime = readyTime ?: ActionButton.missingField(reader, "readyTime"),
                        vendorName = vendorName ?: ActionButton.missingField(reader, "vendorName"),
                        deliveryMode = deliveryMode ?: ActionButton.missingField(reader, "deliveryMode"),
                        customerHandoffCharge = customerHandoffCharge ?: ActionButton.missingField(
                            reader,
                            "customerHandoffCharge"
                        ),
                        arrivalStatus = arrivalStatus ?: ActionButton.missingField(reader, "arrivalStatus"),
                        products = products ?: ActionButton.missingField(reader, "products"),
                        deliveries = deliveries,
                    )
                }
            }
        }

    }

    /**
     * Writes each key with O0 and then its value, in RESPONSE_KEYS order. Nullable lists and the
     * address go to their chains as they are, and each chain mirrors the one b uses for that
     * field.
     */
    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OrderFragment) {
        writer.O0("id")
        c_2.a.a(writer, customScalarAdapters, value.id)
        writer.O0("oloId")
        c_2.a.a(writer, customScalarAdapters, value.oloId)
        writer.O0("vendorId")
        c_2.a.a(writer, customScalarAdapters, value.vendorId)
        writer.O0("status")
        c_2.a.a(writer, customScalarAdapters, value.status)
        writer.O0("subTotal")
        c_2.d.a(writer, customScalarAdapters, value.subTotal)
        writer.O0("salestax")
        c_2.d.a(writer, customScalarAdapters, value.salesTax)
        writer.O0("fees")
        c_2.b(
            c_2.a(
                c_2.b(
                    c_2.c(PriceAdapter2, false
                    )
                )
            )
        ).a(writer, customScalarAdapters, value.fees)
        writer.O0("totalFees")
        c_2.d.a(writer, customScalarAdapters, value.totalFees)
        writer.O0("total")
        c_2.d.a(writer, customScalarAdapters, value.total)
        writer.O0("timeMode")
        c_2.a.a(writer, customScalarAdapters, value.timeMode)
        writer.O0("tip")
        c_2.d.a(writer, customScalarAdapters, value.tip)
        writer.O0("deliveryAddress")
        c_2.b(c_2.c(AddressAdapter, false)).a(writer, customScalarAdapters, value.deliveryAddress)
        writer.O0("customFields")
        c_2.b(
            c_2.a(
                c_2.b(
                    c_2.c(
                        FormFieldAdapter, false
                    )
                )
            )
        ).a(writer, customScalarAdapters, value.customFields)
        writer.O0("discount")
        c_2.d.a(writer, customScalarAdapters, value.discount)
        writer.O0("discounts")
        c_2.b(
            c_2.a(
                c_2.b(
                    c_2.c(
                        PriceAdapter, false
                    )
                )
            )
        ).a(writer, customScalarAdapters, value.discounts)
        // Written as "ordeRref" to match RESPONSE_KEYS, so b reads it back into orderRef.
        writer.O0("ordeRref")
        c_2.a.a(writer, customScalarAdapters, value.orderRef)
        writer.O0("timePlaced")
        c_2.a.a(writer, customScalarAdapters, value.timePlaced)
        writer.O0("readyTime")
        c_2.a.a(writer, customScalarAdapters, value.readyTime)
        writer.O0("vendorName")
        c_2.a.a(writer, customScalarAdapters, value.vendorName)
        writer.O0("deliveryMode")
        // The enum is written as its rawValue string, which reverses the lookup in b.
        writer.H(value.deliveryMode.rawValue)
        writer.O0("customerHandoffCharge")
        c_2.d.a(writer, customScalarAdapters, value.customerHandoffCharge)
        writer.O0("arrivalStatus")
        c_2.a.a(writer, customScalarAdapters, value.arrivalStatus)
        writer.O0("products")
        // products is written through i, not a, over the same chain shape b uses to read it.
        c_2.a(
            c_2.b(
                c_2.c(
                    CartItemAdapter, false
                )
            )
        ).i(writer, customScalarAdapters, value.products)
        writer.O0("deliveries")
        c_2.b(
            c_2.a(
                c_2.b(
                    c_2.c(
                        DeliveryInfoAdapter, false
                    )
                )
            )
        ).a(writer, customScalarAdapters, value.deliveries)
    }

    /**
     * Index i here is branch i in b. For example, "discount" sits at index 13 and is handled by
     * branch 13, and "deliveries" at 23 is the last. Inserting or reordering a key shifts every
     * later branch, so the when in b must change with it.
     */
    val RESPONSE_KEYS = b_2.j(
        "id",
        "oloId",
        "vendorId",
        "status",
        "subTotal",
        "salestax",
        "fees",
        "totalFees",
        "total",
        "timeMode",
        "tip",
        "deliveryAddress",
        "customFields",
        "discount",
        "discounts",
        "ordeRref",
        "timePlaced",
        "readyTime",
        "vendorName",
        "deliveryMode",
        "customerHandoffCharge",
        "arrivalStatus",
        "products",
        "deliveries",
    )

    /** b, for the fragment spread inline in its parent object (after the parent's __typename). */
    fun fromInlineJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): OrderFragment =
        b(e_2.of(reader), customScalarAdapters)

    /** a, for the fragment spread inline in its parent object. */
    fun toInlineJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderFragment) =
        a(f_2.of(writer), customScalarAdapters, value)
}
