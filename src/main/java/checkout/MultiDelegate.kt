/*
 * Keeps three untyped slots, target, source and extra, whose contents depend on which constructor
 * filled them. Every method casts the slots to the types it expects, so calling a method on an
 * instance built for another use throws ClassCastException. The frame constructor (kind 1) pairs a
 * frame with a fresh parameter holder for the id-based setters. The cart constructor (kind 0)
 * serves handleCartEvent, the masks constructor (kind 2) builds per-mask lists, and the
 * no-argument constructor (kind 4) gathers values for buildResult. The four-argument constructor
 * takes any kind and is what d and submitBillingAccount rely on.
 */
package checkout

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import cart.CustomField
import app.cart3.InProgressCart
import app.checkout3.CheckoutDineInState
import app.checkout3.CheckoutDispatchState
import app.checkout3.CheckoutEvent
import com.google.android.gms.common.api.internal.r0_2
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import app.account.CartRepository
import delivery.DeliveryAddressUpdater
import errors.PaymentException
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger
import monitoring.LogCategory
import nf.a0_2
import payments.CustomSpreedlyService
import remoteconfig.RemoteConfigService
import tokenization.SpreedlyTokenizer
import usecase.TableNumberUpdater
import java.util.ArrayList
import java.util.HashMap

class MultiDelegate : b6.x_2, zf.a_2 {
    /**
     * Set only by the constructors; in the shown code only toString reads it.
     */
    val kind: Int
    var target: Any? = null
    var source: Any? = null
    var extra: Any? = null

    /**
     * The frame fields are tried first with the value widened to Float, so a(304, 5) sets frame.k
     * to 5.0 and returns true. Only if no frame field matches are the parameter ids checked: 607
     * stores into params.c, while 606 and 608 to 612 are accepted without storing.
     */
    override fun a(param: Int, value: Int): Boolean {
        if (this.setFloatParam(param, value.toFloat())) {
            return true
        }
        val params = this.source as z5.e_2
        return when (param) {
            606, 608, 609, 610, 611, 612 -> true

            607 -> {
                params.c = value
                true
            }

            else -> false
        }
    }

    /**
     * Same order as a: frame fields first, then 601 stores into params.d, while 600 and 602 are
     * accepted without storing.
     */
    override fun b(param: Int, value: Float): Boolean {
        if (this.setFloatParam(param, value)) {
            return true
        }
        val params = this.source as z5.e_2
        return when (param) {
            600, 602 -> true

            601 -> {
                params.d = value
                true
            }

            else -> false
        }
    }

    /**
     * String values never touch the frame: 603 goes to params.b, 605 to params.a, 604 is accepted
     * unchanged, and any other id returns false.
     */
    override fun c(param: Int, value: String?): Boolean {
        val params = this.source as z5.e_2
        return when (param) {
            603 -> {
                params.b = value
                true
            }

            604 -> true

            605 -> {
                params.a = value
                true
            }

            else -> false
        }
    }

    /**
     * Ids 303 to 314, except 307, each write one frame field; 315 and 316 return true without a
     * write; 307 and everything else return false, so callers fall through to their own ids.
     */
    fun setFloatParam(param: Int, value: Float): Boolean {
        val frame = this.target as d6.n_2
        return when (param) {
            303 -> {
                frame.p = value
                true
            }

            304 -> {
                frame.k = value
                true
            }

            305 -> {
                frame.l = value
                true
            }

            306 -> {
                frame.m = value
                true
            }

            308 -> {
                frame.h = value
                true
            }

            309 -> {
                frame.i = value
                true
            }

            310 -> {
                frame.j = value
                true
            }

            311 -> {
                frame.n = value
                true
            }

            312 -> {
                frame.o = value
                true
            }

            313 -> {
                frame.f = value
                true
            }

            314 -> {
                frame.g = value
                true
            }

            315, 316 -> true
            else -> false
        }
    }

    override fun toString(): String {
        // Only kind 1 has a frame in target; other kinds use the default Object string.
        if (kind != 1) return super.toString()

        val frame = target as d6.n_2
        return frame.b.toString() + ", " + frame.c + ", " + frame.d + ", " + frame.e
    }

    override fun d(a0: a0_2, h: kf.h_2): a0_2? {
        // A null drawable, or one that is neither a BitmapDrawable nor a GifDrawable, yields null.
        val drawable = a0.get() as Drawable?
        if (drawable is BitmapDrawable) {
            return (source as r0_2).d(uf.c_2.e(drawable.bitmap, target as of.a_2), h)
        } else if (drawable is GifDrawable) {
            return (extra as zf.c_2).d(a0, h)
        }

        return null
    }

    /**
     * Collects the names of every missing required slot before throwing; with both missing the
     * message is "Missing required properties: backendName priority". source may be null.
     */
    fun buildResult(): zj.i_2 {
        var str = ""
        if (target == null) {
            str += " backendName"
        }
        if (extra == null) {
            str += " priority"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }

        return zj.i_2(
            target as String,
            source as ByteArray?,
            extra as wj.d_2
        )
    }

    @Throws(PaymentException::class)
    suspend fun submitBillingAccount(newBillingAccount: NewBillingAccount): Any? {
        // When the remote config flag is on, the custom service does the whole tokenization and
        // the card fields below are never built.
        if ((extra as RemoteConfigService).remoteConfig.c("use_custom_spreedly_service_android")) {
            return (target as CustomSpreedlyService).tokenize(newBillingAccount)
        }
        val tokenizer = source as SpreedlyTokenizer
        val cardNumber = a00.b_2(newBillingAccount.number, 0, 0.toByte())
        val verificationValue = a00.b_2(newBillingAccount.cvv, 0, 0.toByte())
        val year = newBillingAccount.cardExpiration.year
        val month = newBillingAccount.cardExpiration.monthValue
        val cardInfo = a00.a_2(0)
        cardInfo.d = cardNumber
        cardInfo.e = verificationValue
        // Month and year come from the card expiration; the card number and CVV go through a00.b_2
        // first.
        cardInfo.b = month
        cardInfo.c = year
        // Suspends until the callback built around the continuation resumes it; if starting the
        // request throws, the error is logged and the caller gets it as the failure.
        return suspendCancellableCoroutine<Any?> { continuation ->
            try {
                val callback = k40.b_2(continuation)
                (tokenizer.client as zz.b_2).a(cardInfo).a(callback)
            } catch (e: Throwable) {
                AppLogger.error(e, LogCategory.PAYMENT)
                continuation.resumeWith(Result.failure(e))
            }
        }
    }

    suspend fun handleCartEvent(
        cart: InProgressCart,
        elvetroState: CheckoutDispatchState?,
        dineInState: CheckoutDineInState?,
        deliveryAddressState: CheckoutEvent?,
    ) {
        // Ordinal 1 carries the elvetro fields, 3 the table number, 4 a delivery address.
        when (cart.basket.handoffMode.ordinal) {
            1 -> {
                // No elvetro state, or no fields, means nothing is sent.
                val fields = elvetroState?.fields ?: return
                // Builds one CustomField per entry, in the map's iteration order, into a list
                // presized to the entry count.
                val customFields = ArrayList<CustomField>(fields.size)
                for ((fieldId, value) in fields) {
                    customFields.add(
                        CustomField(
                            fieldId, value.label, value.type.key,
                            value.input.a.b, value.required
                        )
                    )
                }
                (target as CartRepository).updateCustomFields(customFields)
            }
            3 -> {
                val fields = cart.basket.customFields
                if (dineInState != null && fields != null) {
                    // Only the first field whose label exactly equals "Table Number" is used; with
                    // no match nothing is sent.
                    val info = fields.firstOrNull { it.label == "Table Number" }
                    if (info != null) {
                        info.value = dineInState.tableNumber.a.b
                        val cartRepository = (source as TableNumberUpdater).cartRepository
                        val basketId = cartRepository.basketIds.current()
                        // The local field value is already changed at this point; the API call
                        // happens only when a current basket id exists.
                        if (basketId != null) {
                            cartRepository.api.updateCustomField(basketId, info.id.toLong(), info.value)
                        }
                    }
                }
            }
            4 -> {
                val address = deliveryAddressState?.address
                // A blank address string is ignored, so no update is sent.
                if (address != null && !address.a.b.isBlank()) {
                    (extra as DeliveryAddressUpdater).update(address.a.b)
                }
            }
        }
    }

    /**
     * Rejecting null here means backendName only triggers buildResult's missing check if this was
     * never called.
     */
    fun setBackendName(str: String?) {
        if (str == null) {
            throw NullPointerException("Null backendName")
        }
        this.target = str
    }

    /**
     * All slots stay null until set, so buildResult fails until target and extra are filled.
     */
    constructor() {
        this.kind = 4
    }

    constructor(target: Any?, source: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.source = source
        this.extra = extra
    }

    /**
     * These three slots are read by the ordinal 1, 3 and 4 branches of handleCartEvent.
     */
    constructor(cartRepository: CartRepository, tableNumberUpdater: TableNumberUpdater, deliveryAddressUpdater: DeliveryAddressUpdater) {
        this.kind = 0
        this.target = cartRepository
        this.source = tableNumberUpdater
        this.extra = deliveryAddressUpdater
    }

    /**
     * target and source end up index-aligned with masks: entry i holds the path built from mask
     * i's value list and that mask's opacity from c.p().
     */
    constructor(masks: List<*>) {
        this.kind = 2
        this.extra = masks
        this.target = ArrayList<Any?>(masks.size)
        this.source = ArrayList<Any?>(masks.size)
        var index = 0

        while (index < masks.size) {
            val paths = target as ArrayList<Any?>
            val pathValue: c2.e2_2 = (masks[index] as ec.f_2).b
            paths.add(zb.n_2(pathValue.b as List<*>))
            val opacity = (masks[index] as ec.f_2).c
            (source as ArrayList<Any?>).add(opacity.p())
            ++index
        }
    }

    constructor(frame: d6.n_2) {
        kind = 1
        this.target = frame
        HashMap<Any, Any>()
        val params = z5.e_2()
        params.a = null
        params.b = null
        // params.c and params.d start at -1 and NaN, and stay so until ids 607 and 601 write them
        // through a and b.
        params.c = -1
        params.d = Float.NaN
        this.source = params
        val properties = el.j_2(8)
        properties.b = 4
        this.extra = properties
    }
}
