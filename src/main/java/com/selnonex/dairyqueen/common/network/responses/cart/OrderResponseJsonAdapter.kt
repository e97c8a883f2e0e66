/*
 * Converts OrderResponse objects to and from JSON with Moshi. fromJson makes one pass over the
 * object and keeps each known member in a nullable local. After the object closes it checks the
 * required members and builds the result through either the primary constructor or the synthetic
 * defaults constructor, chosen by a bit mask. toJson writes every property back under the same
 * JSON names, in the order of options. Both directions share the field adapters, and
 * constructorRef keeps the reflective constructor lookup across calls.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse>() {

    /**
     * selectName returns a position in this list, for example "ordeRref" gives 4 and
     * "customFields" gives 20, and the branches in fromJson are keyed on those positions.
     * Inserting or reordering a name therefore shifts every later branch, and any name not listed
     * gives -1.
     */
    private val options = JsonReader.Options.of("id", "oloId", "vendorId", "vendorName", "ordeRref", "salestax",
        "subTotal", "tip", "total", "totalFees", "discount", "discounts", "readyTime", "timePlaced", "timeMode",
        "deliveryMode", "status", "arrivalStatus", "products", "fees", "customFields")
    /**
     * A single String adapter serves every String member in both fromJson and toJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "salestax")
    /**
     * The boxed Float type is used so that "discount" may be JSON null and decode to null instead
     * of raising an error.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "discount")
    /**
     * Each list adapter gets its element adapter from moshi when this adapter is constructed, so
     * an unsupported element type fails here rather than during parsing.
     */
    private val discountsListAdapter = moshi.adapter<List<OrderResponse.OrderDiscountsResponse>>(Types.newParameterizedType(List::class.java,
        OrderResponse.OrderDiscountsResponse::class.java), emptySet(), "discounts")
    private val productsListAdapter = moshi.adapter<List<OrderResponse.OrderItemResponse>>(Types.newParameterizedType(List::class.java,
        OrderResponse.OrderItemResponse::class.java), emptySet(), "products")
    private val feesListAdapter = moshi.adapter<List<CartFeeResponse>>(Types.newParameterizedType(List::class.java,
        CartFeeResponse::class.java), emptySet(), "fees")
    private val customFieldsListAdapter = moshi.adapter<List<OrderResponse.OrderCustomFieldsResponse>>(Types.newParameterizedType(List::class.java,
        OrderResponse.OrderCustomFieldsResponse::class.java), emptySet(), "customFields")

    @Volatile
    private var constructorRef: Constructor<OrderResponse>? = null

    override fun toString() = "GeneratedJsonAdapter(OrderResponse)"

    /**
     * Each local stays null until its name is read. If a name appears twice, the later value
     * overwrites the earlier one, because each branch simply assigns.
     */
    override fun fromJson(reader: JsonReader): OrderResponse {
        var id: String? = null
        var oloId: String? = null
        var vendorId: String? = null
        var vendorName: String? = null
        var orderReference: String? = null
        var salestaxNumber: Float? = null
        var subTotal: Float? = null
        var tip: Float? = null
        var total: Float? = null
        var totalFees: Float? = null
        var discount: Float? = null
        var discounts: List<OrderResponse.OrderDiscountsResponse>? = null
        var readyTime: String? = null
        var timePlaced: String? = null
        var timeMode: String? = null
        var deliveryMode: String? = null
        var status: String? = null
        var arrivalStatus: String? = null
        var products: List<OrderResponse.OrderItemResponse>? = null
        var fees: List<CartFeeResponse>? = null
        var customFields: List<OrderResponse.OrderCustomFieldsResponse>? = null
        // Cleared bits mark the parameters with defaults that were read.
        var mask = -1
        // The mask starts at -1, which is all bits set. Only the branches for oloId and vendorId
        // clear a bit, and the bit number matches the parameter's position in the constructor.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The value is skipped together with the unknown name so that the next
                    // selectName call starts at a member name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails at once. An absent id passes this point and is
                    // reported as missing only after endObject.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    oloId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("oloId", "oloId", reader)
                    // Clearing bit 1 (0x02) turns -1 into 0xFFFFFFFD and records that oloId was
                    // read.
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    vendorId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vendorId", "vendorId", reader)
                    // Clearing bit 2 (0x04) records vendorId. After both reads the mask is
                    // 0xFFFFFFF9.
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    vendorName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("vendorName", "vendorName", reader)
                }
                4 -> {
                    orderReference = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("ordeRref", "ordeRref", reader)
                }
                5 -> {
                    salestaxNumber = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("salestax", "salestax", reader)
                }
                6 -> {
                    subTotal = floatAdapter.fromJson(reader) ?: throw unexpectedNull("subTotal", "subTotal", reader)
                }
                7 -> {
                    tip = floatAdapter.fromJson(reader) ?: throw unexpectedNull("tip", "tip", reader)
                }
                8 -> {
                    total = floatAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total", reader)
                }
                9 -> {
                    totalFees = floatAdapter.fromJson(reader) ?: throw unexpectedNull("totalFees", "totalFees", reader)
                }
                10 -> {
                    // There is no null check here, so an explicit null and an absent "discount"
                    // both leave discount null.
                    discount = nullableFloatAdapter.fromJson(reader)
                }
                // discounts, fees and customFields accept null or absence without throwing.
                // products is the only list that is required.
                11 -> discounts = discountsListAdapter.fromJson(reader)
                12 -> {
                    readyTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("readyTime", "readyTime", reader)
                }
                13 -> {
                    timePlaced = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("timePlaced", "timePlaced", reader)
                }
                14 -> {
                    timeMode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("timeMode", "timeMode", reader)
                }
                15 -> {
                    deliveryMode = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("deliveryMode", "deliveryMode", reader)
                }
                16 -> {
                    status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
                }
                17 -> {
                    arrivalStatus = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("arrivalStatus", "arrivalStatus", reader)
                }
                18 -> {
                    products = productsListAdapter.fromJson(reader)
                        ?: throw unexpectedNull("products", "products", reader)
                }
                19 -> {
                    fees = feesListAdapter.fromJson(reader)
                }
                20 -> {
                    customFields = customFieldsListAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFFF9 only when both oloId and vendorId were read. In that case the
        // casts to String hold, because a bit is cleared only after a non-null read. If only oloId
        // arrived, the mask is 0xFFFFFFFD and control takes the reflective branch.
        if (mask == 0xfffffff9.toInt()) {
            // Both parameters with defaults were read, so the constructor can be called directly.
            @Suppress("UNCHECKED_CAST")
            return OrderResponse(
                id = id ?: throw missingProperty("id", "id", reader),
                oloId = oloId as String,
                vendorId = vendorId as String,
                vendorName = vendorName ?: throw missingProperty("vendorName", "vendorName", reader),
                orderReference = orderReference ?: throw missingProperty("ordeRref", "ordeRref", reader),
                subtotalAmount = salestaxNumber ?: throw missingProperty("salestax", "salestax", reader),
                taxAmount = subTotal ?: throw missingProperty("subTotal", "subTotal", reader),
                deliveryFeeAmount = tip ?: throw missingProperty("tip", "tip", reader),
                tipAmount = total ?: throw missingProperty("total", "total", reader),
                totalAmount = totalFees ?: throw missingProperty("totalFees", "totalFees", reader),
                serviceChargeAmount = discount,
                discounts = discounts,
                readyTime = readyTime ?: throw missingProperty("readyTime", "readyTime", reader),
                timePlaced = timePlaced ?: throw missingProperty("timePlaced", "timePlaced", reader),
                timeMode = timeMode ?: throw missingProperty("timeMode", "timeMode", reader),
                deliveryMode = deliveryMode ?: throw missingProperty("deliveryMode", "deliveryMode", reader),
                status = status ?: throw missingProperty("status", "status", reader),
                arrivalStatus = arrivalStatus ?: throw missingProperty("arrivalStatus", "arrivalStatus", reader),
                items = products ?: throw missingProperty("products", "products", reader),
                fees = fees,
                customFields = customFields
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            OrderResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Float::class.java, Float::class.java, Float::class.java,
                Float::class.java, Float::class.java, Float::class.javaObjectType, List::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, List::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The parameter types in the lookup must follow the constructor's order exactly,
            // followed by the Int mask and the marker. In the mask passed here, a set bit 1 or bit
            // 2 makes Kotlin substitute the declared default for oloId or vendorId. The null
            // passed for that parameter is then ignored. Required members are still checked with
            // missingProperty.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                oloId,
                vendorId,
                vendorName ?: throw missingProperty("vendorName", "vendorName", reader),
                orderReference ?: throw missingProperty("ordeRref", "ordeRref", reader),
                salestaxNumber ?: throw missingProperty("salestax", "salestax", reader),
                subTotal ?: throw missingProperty("subTotal", "subTotal", reader),
                tip ?: throw missingProperty("tip", "tip", reader),
                total ?: throw missingProperty("total", "total", reader),
                totalFees ?: throw missingProperty("totalFees", "totalFees", reader),
                discount,
                discounts,
                readyTime ?: throw missingProperty("readyTime", "readyTime", reader),
                timePlaced ?: throw missingProperty("timePlaced", "timePlaced", reader),
                timeMode ?: throw missingProperty("timeMode", "timeMode", reader),
                deliveryMode ?: throw missingProperty("deliveryMode", "deliveryMode", reader),
                status ?: throw missingProperty("status", "status", reader),
                arrivalStatus ?: throw missingProperty("arrivalStatus", "arrivalStatus", reader),
                products ?: throw missingProperty("products", "products", reader),
                fees,
                customFields,
                mask,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Members are written in the same order as options, each through the same adapter that decodes
     * it, so the output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: OrderResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("oloId")
        stringAdapter.toJson(writer, value.oloId)
        writer.name("vendorId")
        stringAdapter.toJson(writer, value.vendorId)
        writer.name("vendorName")
        stringAdapter.toJson(writer, value.vendorName)
        writer.name("ordeRref")
        stringAdapter.toJson(writer, value.orderReference)
        writer.name("salestax")
        // subtotalAmount is written under "salestax", the same name fromJson reads into it. The
        // amount fields that follow pair each property with the name it was decoded from.
        floatAdapter.toJson(writer, value.subtotalAmount)
        writer.name("subTotal")
        floatAdapter.toJson(writer, value.taxAmount)
        writer.name("tip")
        floatAdapter.toJson(writer, value.deliveryFeeAmount)
        writer.name("total")
        floatAdapter.toJson(writer, value.tipAmount)
        writer.name("totalFees")
        floatAdapter.toJson(writer, value.totalAmount)
        writer.name("discount")
        // The nullable adapter is needed here because serviceChargeAmount may be null.
        nullableFloatAdapter.toJson(writer, value.serviceChargeAmount)
        writer.name("discounts")
        discountsListAdapter.toJson(writer, value.discounts)
        writer.name("readyTime")
        stringAdapter.toJson(writer, value.readyTime)
        writer.name("timePlaced")
        stringAdapter.toJson(writer, value.timePlaced)
        writer.name("timeMode")
        stringAdapter.toJson(writer, value.timeMode)
        writer.name("deliveryMode")
        stringAdapter.toJson(writer, value.deliveryMode)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("arrivalStatus")
        stringAdapter.toJson(writer, value.arrivalStatus)
        writer.name("products")
        productsListAdapter.toJson(writer, value.items)
        writer.name("fees")
        feesListAdapter.toJson(writer, value.fees)
        writer.name("customFields")
        customFieldsListAdapter.toJson(writer, value.customFields)
        writer.endObject()
    }
}
