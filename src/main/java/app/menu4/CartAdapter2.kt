/*
 * Converts a cart between its JSON form and CartFragment2, with both directions held as static
 * functions on the companion object. read walks the object's keys, matches each one against
 * RESPONSE_NAMES, stores the value in a nullable local, and builds CartFragment2 once the key loop
 * ends. write emits the same thirty keys in the same order. Nested objects and lists go to their
 * own adapters, such as CouponAdapter and FeeAdapter, through wrapper chains that must be the same
 * on the read and write side of each field. fromInlineJson and toInlineJson only wrap Apollo's
 * JsonReader and JsonWriter and then delegate.
 */
package app.menu4

import app.cart.input.CouponAction
import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

abstract class CartAdapter2 : a_2<CartFragment2> {
    companion object {
        /**
         * Each name's position in this list is the branch number read uses for it: "id" is 0,
         * "couponAction" is 9 and "suggestedTips" is 29. Inserting or reordering a name therefore
         * shifts every later branch, and the when block must be changed to match.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("id", "restaurantId", "leadTimeEstimateMinutes", "salesTax", "subtotal", "tip", "total", "totalfees", "coupon", "couponAction", "couponDiscount", "eligibleCoupon", "couponErrorMessage", "customerHandoffCharge", "discount", "timeMode", "timeWanted", "deliveryMode", "deliveryAddress", "earliestReadyTime", "customFields", "availableUpsell", "fees", "displayedFees", "items", "availableBillingMethods", "allowsTip", "suggestedTipAmount", "suggestedTipPercentage", "suggestedTips")

        /**
         * Each field starts as null and is set only if its key turns up. A key seen twice keeps
         * its last value, because every branch simply assigns. The loop stops when E0 gives any
         * value outside 0 to 29, and the constructor call then decides which nulls are allowed.
         */
        @JvmStatic
        fun read(reader: e_2, customScalarAdapters: CustomScalarAdapters): CartFragment2 {
            var id: String? = null
            var restaurantId: String? = null
            var leadTimeEstimateMinutes: Int? = null
            var salesTax: Float? = null
            var subtotal: Float? = null
            var tip: Float? = null
            var total: Float? = null
            var totalfees: Float? = null
            var coupon: Coupon? = null
            var couponAction: CouponAction? = null
            var couponDiscount: Float? = null
            var eligibleCoupon: String? = null
            var couponErrorMessage: String? = null
            var customerHandoffCharge: Float? = null
            var discount: Float? = null
            var timeMode: String? = null
            var timeWanted: String? = null
            var deliveryMode: String? = null
            var deliveryAddress: DeliveryAddress2? = null
            var earliestReadyTime: String? = null
            var customFields: List<OptionType?>? = null
            var availableUpsell: List<AvailableUpsell?>? = null
            var fees: List<Fee?>? = null
            var displayedFees: List<AdjustedPrice?>? = null
            var items: Nodes? = null
            var availableBillingMethods: List<ProductType?>? = null
            var allowsTip: Boolean? = null
            var suggestedTipAmount: Float? = null
            var suggestedTipPercentage: Float? = null
            var suggestedTips: List<SuggestedTip?>? = null
            while (true) {
                when (reader.E0(RESPONSE_NAMES)) {
                    // id and restaurantId use the same c_2.a reader as timeMode, deliveryMode and
                    // earliestReadyTime, and all of these are required in the result.
                    // eligibleCoupon, couponErrorMessage and timeWanted use c_2.h and are passed
                    // through as nullable.
                    0 -> id = c_2.a.b(reader, customScalarAdapters)
                    1 -> restaurantId = c_2.a.b(reader, customScalarAdapters)
                    2 -> leadTimeEstimateMinutes = c_2.b.b(reader, customScalarAdapters)
                    // Every money amount, from salesTax to suggestedTipPercentage, is a Float read
                    // through c_2.d. Changing their numeric type means changing both these
                    // branches and the matching c_2.d.a calls in write.
                    3 -> salesTax = c_2.d.b(reader, customScalarAdapters)
                    4 -> subtotal = c_2.d.b(reader, customScalarAdapters)
                    5 -> tip = c_2.d.b(reader, customScalarAdapters)
                    6 -> total = c_2.d.b(reader, customScalarAdapters)
                    7 -> totalfees = c_2.d.b(reader, customScalarAdapters)
                    // coupon may be absent and is passed to the constructor unchanged. When
                    // present, CouponAdapter decodes it inside the same wrapper chain that write
                    // repeats at the coupon key.
                    8 -> coupon = c_2.b(c_2.c(
                            CouponAdapter, false
                    )).b(reader, customScalarAdapters)
                    9 -> {
                        // The !! makes a JSON null here fail at this line instead of reaching the
                        // UNKNOWN__ fallback. An unknown string is not kept, so a later write
                        // emits UNKNOWN__'s own rawValue in its place.
                        val rawValue = reader.nextString()!!
                        // Values this client does not know map to UNKNOWN__.
                        couponAction = CouponAction.entries.find { it.rawValue == rawValue } ?: CouponAction.UNKNOWN__
                    }
                    10 -> couponDiscount = c_2.d.b(reader, customScalarAdapters)
                    11 -> eligibleCoupon = c_2.h.b(reader, customScalarAdapters)
                    12 -> couponErrorMessage = c_2.h.b(reader, customScalarAdapters)
                    13 -> customerHandoffCharge = c_2.d.b(reader, customScalarAdapters)
                    14 -> discount = c_2.d.b(reader, customScalarAdapters)
                    15 -> timeMode = c_2.a.b(reader, customScalarAdapters)
                    16 -> timeWanted = c_2.h.b(reader, customScalarAdapters)
                    17 -> deliveryMode = c_2.a.b(reader, customScalarAdapters)
                    18 -> deliveryAddress = c_2.b(c_2.c(
                            AddressInputAdapter, false
                    )).b(reader, customScalarAdapters)
                    19 -> earliestReadyTime = c_2.a.b(reader, customScalarAdapters)
                    // customFields, availableUpsell, fees, displayedFees, availableBillingMethods
                    // and suggestedTips share this four-level wrapper shape around their element
                    // adapters. Each of them stays null in the result when its key never appears.
                    20 -> customFields = c_2.b(c_2.a(c_2.b(c_2.c(
                            ChoiceOptionAdapter, false
                    )))).b(reader, customScalarAdapters)
                    21 -> availableUpsell = c_2.b(c_2.a(c_2.b(c_2.c(
                            SectionAdapter, false
                    )))).b(reader, customScalarAdapters)
                    22 -> fees = c_2.b(c_2.a(c_2.b(c_2.c(
                            FeeAdapter, false
                    )))).b(reader, customScalarAdapters)
                    23 -> displayedFees = c_2.b(c_2.a(c_2.b(c_2.c(
                            AdjustedPriceAdapter, false
                    )))).b(reader, customScalarAdapters)
                    // items has the shorter two-level wrapper, the same shape as coupon and
                    // deliveryAddress, because its type Nodes? is a single object rather than a
                    // List.
                    24 -> items = c_2.b(c_2.c(
                            NodesAdapter2, false
                    )).b(reader, customScalarAdapters)
                    25 -> availableBillingMethods = c_2.b(c_2.a(c_2.b(c_2.c(
                            ProductTypeAdapter, false
                    )))).b(reader, customScalarAdapters)
                    // allowsTip stays nullable in the result, even though the tip amount and
                    // percentage read next are required.
                    26 -> allowsTip = c_2.k.b(reader, customScalarAdapters)
                    27 -> suggestedTipAmount = c_2.d.b(reader, customScalarAdapters)
                    28 -> suggestedTipPercentage = c_2.d.b(reader, customScalarAdapters)
                    29 -> suggestedTips = c_2.b(c_2.a(c_2.b(c_2.c(
                            DiscountAdapter, false
                    )))).b(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A required field left null is handed to x7_2.b with its JSON key; for example,
            // x7_2.b(reader, "totalfees") is called when no totalfees key was read. The nullable
            // fields and the lists are passed through even when null. The arguments are positional
            // and follow RESPONSE_NAMES order, so the constructor's parameters must keep that
            // order.
            return CartFragment2(
                    id ?: x7_2.b(reader, "id"),
                    restaurantId ?: x7_2.b(reader, "restaurantId"),
                    leadTimeEstimateMinutes ?: x7_2.b(reader, "leadTimeEstimateMinutes"),
                    salesTax ?: x7_2.b(reader, "salesTax"),
                    subtotal ?: x7_2.b(reader, "subtotal"),
                    tip ?: x7_2.b(reader, "tip"),
                    total ?: x7_2.b(reader, "total"),
                    totalfees ?: x7_2.b(reader, "totalfees"),
                    coupon,
                    couponAction ?: x7_2.b(reader, "couponAction"),
                    couponDiscount ?: x7_2.b(reader, "couponDiscount"),
                    eligibleCoupon,
                    couponErrorMessage,
                    customerHandoffCharge ?: x7_2.b(reader, "customerHandoffCharge"),
                    discount ?: x7_2.b(reader, "discount"),
                    timeMode ?: x7_2.b(reader, "timeMode"),
                    timeWanted,
                    deliveryMode ?: x7_2.b(reader, "deliveryMode"),
                    deliveryAddress,
                    earliestReadyTime ?: x7_2.b(reader, "earliestReadyTime"),
                    customFields,
                    availableUpsell,
                    fees,
                    displayedFees,
                    items,
                    availableBillingMethods,
                    allowsTip,
                    suggestedTipAmount ?: x7_2.b(reader, "suggestedTipAmount"),
                    suggestedTipPercentage ?: x7_2.b(reader, "suggestedTipPercentage"),
                    suggestedTips)
        }

        /** read, for a fragment spread inline in its parent object (after the parent's __typename). */
        @JvmStatic
        fun fromInlineJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): CartFragment2 =
            read(e_2.of(reader), customScalarAdapters)

        /** write, for a fragment spread inline in its parent object. */
        @JvmStatic
        fun toInlineJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartFragment2) =
            write(f_2.of(writer), customScalarAdapters, value)

        /**
         * Every key is emitted, including fields that hold null. O0 names each key just before
         * that value's adapter runs, and the keys follow the order of RESPONSE_NAMES.
         */
        @JvmStatic
        fun write(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CartFragment2)
        {
            // The JSON key is "id" but the property is cartId; in the same way, "totalfees" comes
            // from totalFees. Renaming a property must leave these literal keys alone, because
            // read matches them against RESPONSE_NAMES.
            writer.O0("id")
            c_2.a.a(writer, customScalarAdapters, value.cartId)
            writer.O0("restaurantId")
            c_2.a.a(writer, customScalarAdapters, value.restaurantId)
            writer.O0("leadTimeEstimateMinutes")
            c_2.b.a(writer, customScalarAdapters, value.leadTimeEstimateMinutes)
            writer.O0("salesTax")
            c_2.d.a(writer, customScalarAdapters, value.salesTax)
            writer.O0("subtotal")
            c_2.d.a(writer, customScalarAdapters, value.subtotal)
            writer.O0("tip")
            c_2.d.a(writer, customScalarAdapters, value.tip)
            writer.O0("total")
            c_2.d.a(writer, customScalarAdapters, value.total)
            writer.O0("totalfees")
            c_2.d.a(writer, customScalarAdapters, value.totalFees)
            writer.O0("coupon")
            c_2.b(c_2.c(
                    CouponAdapter, false
            )).a(writer, customScalarAdapters, value.coupon)
            // couponAction skips the adapters and is written as its rawValue string, which is the
            // same form the read branch compares against the enum's entries.
            writer.O0("couponAction")
            writer.H(value.couponAction.rawValue)
            writer.O0("couponDiscount")
            c_2.d.a(writer, customScalarAdapters, value.couponDiscount)
            writer.O0("eligibleCoupon")
            c_2.h.a(writer, customScalarAdapters, value.eligibleCoupon)
            writer.O0("couponErrorMessage")
            c_2.h.a(writer, customScalarAdapters, value.couponErrorMessage)
            writer.O0("customerHandoffCharge")
            c_2.d.a(writer, customScalarAdapters, value.customerHandoffCharge)
            writer.O0("discount")
            c_2.d.a(writer, customScalarAdapters, value.discount)
            writer.O0("timeMode")
            c_2.a.a(writer, customScalarAdapters, value.timeMode)
            writer.O0("timeWanted")
            c_2.h.a(writer, customScalarAdapters, value.timeWanted)
            writer.O0("deliveryMode")
            c_2.a.a(writer, customScalarAdapters, value.deliveryMode)
            writer.O0("deliveryAddress")
            c_2.b(c_2.c(
                    AddressInputAdapter, false
            )).a(writer, customScalarAdapters, value.deliveryAddress)
            writer.O0("earliestReadyTime")
            c_2.a.a(writer, customScalarAdapters, value.earliestReadyTime)
            writer.O0("customFields")
            c_2.b(c_2.a(c_2.b(c_2.c(
                    ChoiceOptionAdapter, false
            )))).a(writer, customScalarAdapters, value.customFields)
            writer.O0("availableUpsell")
            c_2.b(c_2.a(c_2.b(c_2.c(
                    SectionAdapter, false
            )))).a(writer, customScalarAdapters, value.availableUpsell)
            writer.O0("fees")
            c_2.b(c_2.a(c_2.b(c_2.c(
                    FeeAdapter, false
            )))).a(writer, customScalarAdapters, value.fees)
            writer.O0("displayedFees")
            c_2.b(c_2.a(c_2.b(c_2.c(
                    AdjustedPriceAdapter, false
            )))).a(writer, customScalarAdapters, value.displayedFees)
            writer.O0("items")
            c_2.b(c_2.c(
                    NodesAdapter2, false
            )).a(writer, customScalarAdapters, value.items)
            writer.O0("availableBillingMethods")
            c_2.b(c_2.a(c_2.b(c_2.c(
                    ProductTypeAdapter, false
            )))).a(writer, customScalarAdapters, value.availableBillingMethods)
            writer.O0("allowsTip")
            c_2.k.a(writer, customScalarAdapters, value.allowsTip)
            writer.O0("suggestedTipAmount")
            c_2.d.a(writer, customScalarAdapters, value.suggestedTipAmount)
            writer.O0("suggestedTipPercentage")
            c_2.d.a(writer, customScalarAdapters, value.suggestedTipPercentage)
            writer.O0("suggestedTips")
            c_2.b(c_2.a(c_2.b(c_2.c(
                    DiscountAdapter, false
            )))).a(writer, customScalarAdapters, value.suggestedTips)
        }
    }
}
