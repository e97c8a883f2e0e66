/*
 * Converts an order fragment into a domain Order, initializes the Maps SDK renderer, checks
 * whether a class can be loaded and multiplies longs with overflow detection. buildOrder parses
 * the fragment's ready and placed times with one formatter, wraps each money field in a
 * CurrencyAmount for the given country and maps nullable lists by dropping null entries. Within
 * this object, initRenderer is the only method that writes the shared rendererReady and
 * rendererType flags, and it is synchronized so concurrent calls update them one at a time.
 * multiplyExact returns the product or throws ArithmeticException when it would overflow.
 */
package app.orders

import android.content.Context
import android.os.RemoteException
import android.util.Log

import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.selnonex.dairyqueen.common.domain.cart.CartFee
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.order.OrderDeliveryAddress
import com.selnonex.dairyqueen.common.domain.order.OrderDeliveryStatus
import com.selnonex.dairyqueen.common.domain.order.OrderDiscount
import com.selnonex.dairyqueen.common.domain.order.OrderItem
import com.selnonex.dairyqueen.common.domain.order.OrderItemOption

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import app.cart.input.DeliveryMode as InputDeliveryMode

import app.menu4.Delivery
import app.menu4.OrderFragment

import app.cart3.DeliveryMode
import app.cart3.TimeMode

import app.parcel.JobStatus

object OrderRendererUtils {
    /**
     * Set to true after a call to initRenderer succeeds; nothing in this object sets it back to
     * false.
     */
    var rendererReady = false
    /**
     * Starts at 1 and becomes 2 only when the latest renderer was requested explicitly and loaded.
     * A successful call with preferredRenderer 0 leaves it unchanged, even if the SDK picks the
     * latest renderer.
     */
    var rendererType = 1

    fun isClassPresent(className: String): Boolean =
        try {
            // The one-argument Class.forName also initializes the class, so its static
            // initializers run on first lookup. Only ClassNotFoundException is caught; other
            // loading errors propagate to the caller.
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            Log.w("OrderRendererUtils", "Could not find $className. If expected, import the dependency into your app.")
            false
        }

    fun buildOrder(
        orderFragment: OrderFragment,
        appCountry: DqAppCountry,
        currentTime: LocalDateTime
    ) : Order {
        val customFields = orderFragment.customFields
        // readyTime and timePlaced must both match this pattern: eight date digits, a space, then
        // 24-hour hours and minutes. Any other text makes LocalDateTime.parse throw
        // DateTimeParseException, and no Order is built.
        val safeDateFormat = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
        val orderReadyTime = LocalDateTime.parse(orderFragment.readyTime, safeDateFormat)
        // The parsed times have zero seconds, so readyTimeIsNow is true only when currentTime also
        // has zero seconds and nanoseconds. Any status string other than the three listed becomes
        // IN_PROGRESS.
        return Order(
            id = orderFragment.id,
            restaurantId = orderFragment.vendorId,
            vendorName = orderFragment.vendorName,

            salesTax = CurrencyAmount(orderFragment.salesTax, appCountry),
            subtotal = CurrencyAmount(orderFragment.subTotal, appCountry),
            tip = CurrencyAmount(orderFragment.tip, appCountry),
            total = CurrencyAmount(orderFragment.total, appCountry),
            totalfees = CurrencyAmount(orderFragment.totalFees, appCountry),
            customerHandoffCharge = CurrencyAmount(orderFragment.customerHandoffCharge, appCountry),
            discount = CurrencyAmount(orderFragment.discount, appCountry),
            discounts = orderFragment.discounts?.mapNotNull { discount ->
                discount?.let { 
                    // Null discount entries are skipped, but a null discounts list leaves
                    // discounts null rather than empty.
                    OrderDiscount(
                        description = it.description,
                        discount = CurrencyAmount(it.amount, appCountry)
                    ) 
                }
            },

            readyTime = orderReadyTime,
            readyTimeIsNow = currentTime == orderReadyTime,
            readyTimeIsSameDayOfWeek = orderReadyTime.dayOfWeek == currentTime.dayOfWeek,
            timePlaced = LocalDateTime.parse(orderFragment.timePlaced, safeDateFormat),
            status = when (orderFragment.status) {
                "Scheduled" -> JobStatus.SCHEDULED
                "Completed" -> JobStatus.COMPLETED
                "Canceled" -> JobStatus.CANCELED
                else -> JobStatus.IN_PROGRESS
            },
            arrivalStatus = orderFragment.arrivalStatus,
            timeMode = TimeMode.find(orderFragment.timeMode, TimeMode.ASAP) ?: TimeMode.ASAP,
            deliveryMode = when (orderFragment.deliveryMode) {
                // Each of the four named input modes maps to its counterpart, and any other value
                // falls back to PICKUP_INSIDE.
                InputDeliveryMode.DISPATCH -> DeliveryMode.DISPATCH
                InputDeliveryMode.ELVETRO -> DeliveryMode.ELVETRO
                InputDeliveryMode.DINEIN -> DeliveryMode.DINE_IN
                InputDeliveryMode.DRIVETHRU -> DeliveryMode.DRIVE_THRU
                else -> DeliveryMode.PICKUP_INSIDE
            },

            deliveryAddress = orderFragment.deliveryAddress?.let { address ->
                OrderDeliveryAddress(
                    building = address.building,
                    city = address.city,
                    country = address.country,
                    phoneNumber = address.phoneNumber,
                    specialInstructions = address.specialInstructions,
                    state = address.state,
                    streetAddress = address.streetAddress,
                    zipCode = address.zipCode,
                )
            },
            orderDeliveryStatus = (orderFragment.deliveries ?: emptyList()).map { delivery ->
                OrderDeliveryStatus(
                    deliveryService = delivery?.deliveryService,
                    driverName = delivery?.driverName,
                    driverPhoneNumber = delivery?.driverPhoneNumber,
                    id = delivery?.id.toString(),
                    status = delivery?.status.toString()
                )
            }.firstOrNull(),

            items = orderFragment.products.mapNotNull { product ->
                product?.let {
                    // A missing quantity defaults to 1, missing instructions to an empty string
                    // and a missing cost to 0, so every non-null product still yields an
                    // OrderItem.
                    val quantity = it.quantity ?: 1
                    val specialInstructions: String = it.specialInstructions ?: ""
                    val totalCost = CurrencyAmount(it.totalCost ?: 0f, appCountry)
                    // Null option entries are dropped, and the remaining list is copied into an
                    // ArrayList for OrderItem.
                    val options = it.cartItemOptions.mapNotNull { options ->
                        options?.let { opt -> OrderItemOption(opt.name, opt.quantity) }
                    }

                    OrderItem(
                        name = it.name,
                        quantity = quantity,
                        specialInstructions = specialInstructions,
                        totalCost = totalCost,
                        options = ArrayList(options),
                    )
                }
            },
            fees = orderFragment.fees?.mapNotNull { fee ->
                fee?.let { CartFee(it.description, CurrencyAmount(it.amount, appCountry), it.displayTextOverride) }
            },
            oloId = orderFragment.oloId,
            orderExtId = orderFragment.orderRef,
            orderOptions = customFields?.mapNotNull { it?.value },
            tableNumber = customFields?.firstNotNullOfOrNull { field ->
                field?.value.takeIf { field?.label in listOf("TABLENUMBER", "tableNumber", "Table Number", "TABLE NUMBER") }
            },
        )
    }

    /** Returns 0 on success, or the loader's error code when the renderer can't be loaded. */
    @Synchronized
    fun initRenderer(
        context: Context,
        preferredRenderer: Int,
        application: OnMapsSdkInitializedCallback?,
    ): Int {
        // The Maps SDK loads the renderer itself: 1 asks for the legacy one, 2 for the latest and
        // 0 leaves the choice to the SDK, which reports the one it chose to the callback.
        val renderer = when (preferredRenderer) {
            1 -> MapsInitializer.Renderer.LEGACY
            2 -> MapsInitializer.Renderer.LATEST
            else -> null
        }
        val result = MapsInitializer.initialize(context, renderer, application)
        // rendererType is never set back to 1, so after a successful LATEST request, a later
        // successful LEGACY request leaves it at 2.
        if (result == 0) {
            rendererReady = true
            if (renderer == MapsInitializer.Renderer.LATEST) rendererType = 2
        }
        return result
    }

    /**
     * Estimates the operands' combined significant bits from the leading zeros of x, ~x, y and ~y.
     * For example, x = 3 and y = 5 give 62 + 0 + 61 + 0 = 123, which takes the fast path and
     * returns 15.
     */
    fun multiplyExact(x: Long, y: Long): Long {
        val leadingZeros = java.lang.Long.numberOfLeadingZeros(x) + java.lang.Long.numberOfLeadingZeros(x.inv()) + java.lang.Long.numberOfLeadingZeros(y) + java.lang.Long.numberOfLeadingZeros(y.inv())
        // A sum of more than 65 means the operands' significant bits total at most 62, so the
        // product cannot overflow.
        if (leadingZeros > 65) {
            return x * y
        }
        // With 64 or 65 zero bits, the product may or may not fit, so it is checked after
        // multiplying.
        if (leadingZeros >= 64) {
            // Some tricky cases due to asymmetry of two's complement.
            // These cases gives 64 leading zeros, but may overflow.
            if (x < 0 && y == Long.MIN_VALUE) {
                throw ArithmeticException()
            }
            val result = x * y
            // Division gives back y only when the product did not overflow.
            if (x != 0L && y != result / x) {
                throw ArithmeticException()
            }
            return result
        }
        // Fewer than 64 zero bits means the significant bits total more than 64, so the product
        // overflows. For example, x = 2^32 and y = 2^31 give 31 + 0 + 32 + 0 = 63 and throw,
        // because 2^63 exceeds Long.MAX_VALUE.
        throw ArithmeticException()
    }
}
