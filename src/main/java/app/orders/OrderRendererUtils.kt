package app.orders

import android.content.Context
import android.os.RemoteException
import android.util.Log

import com.selnonex.dairyqueen.DairyQueenApplication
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

import m10.K

import app.menu4.Delivery
import app.menu4.OrderFragment

import app.cart3.DeliveryMode
import app.cart3.TimeMode

import app.parcel.JobStatus

object OrderRendererUtils {
    var rendererReady = false
    var rendererType = 1

    fun isClassPresent(className: String): Boolean =
        try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            // Logs and returns false instead of throwing, and Class.forName also initializes a
            // class it finds.
            vl.n8_2.f("Could not find $className. If expected, import the dependency into your app.")
            false
        }

    fun buildOrder(
        orderFragment: OrderFragment,
        appCountry: DqAppCountry,
        currentTime: LocalDateTime
    ) : Order {
        val customFields = orderFragment.customFields
        val safeDateFormat = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
        // readyTime and timePlaced must match yyyyMMdd HH:mm or parsing throws, and seconds
        // default to zero.
        val orderReadyTime = LocalDateTime.parse(orderFragment.readyTime, safeDateFormat)
        // orderIsASAP needs exact equality with currentTime, and orderReadyOnThisDay compares only
        // the weekday, so a ready time a week later still matches. Unknown status text becomes
        // IN_PROGRESS, null delivery entries yield the string "null", and tableNumber takes the
        // first value under any of four label spellings.
        return Order(
            orderId = orderFragment.id,
            vendorId = orderFragment.vendorId,
            vendorName = orderFragment.vendorName,

            salesTax = CurrencyAmount(orderFragment.salesTax, appCountry),
            subtotal = CurrencyAmount(orderFragment.subTotal, appCountry),
            tip = CurrencyAmount(orderFragment.tip, appCountry),
            total = CurrencyAmount(orderFragment.total, appCountry),
            totalFees = CurrencyAmount(orderFragment.totalFees, appCountry),
            customerHandoffCharge = CurrencyAmount(orderFragment.customerHandoffCharge, appCountry),
            discount = CurrencyAmount(orderFragment.discount, appCountry),
            discounts = orderFragment.discounts?.mapNotNull { discount ->
                discount?.let { 
                    OrderDiscount(
                        description = it.description,
                        amount = CurrencyAmount(it.amount, appCountry)
                    ) 
                }
            },

            readyTime = orderReadyTime,
            orderIsASAP = currentTime == orderReadyTime,
            orderReadyOnThisDay = orderReadyTime.dayOfWeek == currentTime.dayOfWeek,
            timePlaced = LocalDateTime.parse(orderFragment.timePlaced, safeDateFormat),
            orderStatus = when (orderFragment.status) {
                "Scheduled" -> JobStatus.SCHEDULED
                "Completed" -> JobStatus.COMPLETED
                "Canceled" -> JobStatus.CANCELED
                else -> JobStatus.IN_PROGRESS
            },
            arrivalStatus = orderFragment.arrivalStatus,
            timeMode = TimeMode.find(orderFragment.timeMode, TimeMode.ASAP) ?: TimeMode.ASAP,
            deliveryMode = when (orderFragment.deliveryMode) {
                // Third-party delivery is treated as dispatch, and null or unlisted modes fall
                // back to pickup inside.
                Delivery.DELIVERY, Delivery.THIRD_PARTY -> DeliveryMode.DISPATCH
                Delivery.ELVETRO -> DeliveryMode.ELVETRO
                Delivery.DINE_IN -> DeliveryMode.DINE_IN
                Delivery.DRIVE_THRU -> DeliveryMode.DRIVE_THRU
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
            deliveryStatus = (orderFragment.deliveries ?: emptyList()).map { delivery ->
                OrderDeliveryStatus(
                    deliveryMethod = delivery?.deliveryService,
                    driverName = delivery?.driverName,
                    driverPhoneNumber = delivery?.driverPhoneNumber,
                    id = delivery?.id.toString(),
                    status = delivery?.status.toString()
                )
            }.K(),

            orderItems = orderFragment.products.mapNotNull { product ->
                product?.let {
                    // A missing quantity counts as 1 and a missing cost as zero, while null option
                    // entries are dropped.
                    val quantity = it.quantity ?: 1
                    val specialInstructions: String = it.specialInstructions ?: ""
                    val totalCost = CurrencyAmount(it.totalCost ?: 0f, appCountry)
                    val options = it.cartItemOptions.mapNotNull { options ->
                        options?.let { opt -> OrderItemOption(opt.name, opt.quantity) }
                    }

                    OrderItem(
                        itemName = it.name,
                        quantity = quantity,
                        specialInstructions = specialInstructions,
                        totalCost = totalCost,
                        options = options,
                    )
                }
            },
            fees = orderFragment.fees?.mapNotNull { fee ->
                fee?.let { CartFee(it.description, CurrencyAmount(it.amount, appCountry), it.displayTextOverride) }
            },
            oloOrderId = orderFragment.oloId,
            orderNumber = orderFragment.orderRef,
            customFields = customFields?.mapNotNull { it?.value },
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
        application: DairyQueenApplication?,
    ): Int {
        tk.v_2.i(context, "Context is null")

        // Renderer label is built but not logged.
        "preferredRenderer: " + a10.a_2.C(preferredRenderer)

        // Once loaded, later calls only log the version and return 0.
        if (rendererReady) {
            application?.logRendererVersion(rendererType)
        } else {
            val rendererDelegate =
                try {
                    bm.d_2.a(context, preferredRenderer)
                } catch (loadExceptionCode: sk.c_2) {
                    // Returning here leaves rendererReady false, so the next call retries loading.
                    return loadExceptionCode.a
                }

            try {
                val rendererSession = rendererDelegate.Z()
                tk.v_2.h(rendererSession)
                er.a_2.a = rendererSession

                val rendererImplementation = rendererDelegate.b0()
                // An implementation already stored is kept.
                if (ul.pa_2.a == null) {
                    tk.v_2.i(rendererImplementation, "delegate must not be null")
                    ul.pa_2.a = rendererImplementation
                }
            } catch (re: RemoteException) {
                // Thrown before rendererReady is set, so a later call loads again.
                throw a40.v_2(3, re)
            }
            
            // Set before the type query, so failures below, which are only logged, don't force a
            // reload.
            rendererReady = true

            // 0 without a preference, otherwise 1 or 2 by the preference's ordinal.
            val sdkRendererType =
                if (preferredRenderer != 0) {
                    when (m0.w_2.d(preferredRenderer)) {
                        0 -> 1
                        1 -> 2
                        else -> throw RuntimeException(null, null)
                    }
                } else {
                    0
                }

            try {
                val logInit =
                    rendererDelegate.T(
                        rendererDelegate.V(),
                        9,
                    )

                // Any reply other than 2 leaves rendererType at its prior value, initially 1.
                val rendererTypeCode = logInit.readInt()
                // The reply parcel must not be read after recycling.
                logInit.recycle()

                if (rendererTypeCode == 2) {
                    rendererType = 2
                }

                val contextWrapper = dl.b_2(context)
                val p =
                    rendererDelegate.V().apply {
                        sl.f_2.d(this, contextWrapper)
                        writeInt(sdkRendererType)
                    }

                // A failure here is only logged, and the call still returns 0.
                rendererDelegate.X(p, 10)
            } catch (re: RemoteException) {
                Log.e("b", "Failed to retrieve renderer type or log initialization.", re)
            }

            "loadedRenderer: " + a10.a_2.C(rendererType)
            application?.logRendererVersion(rendererType)
        }

        return 0
    }

    /**
     * Returns x * y, throwing ArithmeticException instead of wrapping on overflow.
     */
    fun multiplyExact(x: Long, y: Long): Long {
        // The sum approximates 128 minus the combined bit lengths of x and y. Example: x = 3, y =
        // 5 gives 62 + 0 + 61 + 0 = 123.
        val leadingZeros = java.lang.Long.numberOfLeadingZeros(x) + java.lang.Long.numberOfLeadingZeros(x.inv()) + java.lang.Long.numberOfLeadingZeros(y) + java.lang.Long.numberOfLeadingZeros(y.inv())
        // Above 65 the operands need at most 62 bits together, so the product fits.
        if (leadingZeros > 65) {
            return x * y
        }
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
        // Below 64 the operands exceed 64 bits together, so the product overflows. Example: x =
        // 2^32, y = 2^31 scores 31 + 0 + 32 + 0 = 63.
        throw ArithmeticException()
    }
}
