package app.dispatch7

import checkout.CartLoadFailed
import checkout.CartLoadResult
import checkout.CartLoaded
import checkout.CartLogging
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import logging.ErrorReporter
import orders.OrderType
import app.account.CartRepository

/*
 * Cut verbatim from TypedDispatcher.kt (hmerged): kind 14's dine-in cart load (CartRepository). App code
 * that nothing calls and nothing builds; it needs CartLoaded, CartLoadResult/CartLoadFailed, CartRepository.fetchCart,
 * OrderType, ErrorReporter and CartLogging under names defined nowhere. Stays out of the build.
 */
class TypedDispatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) {
    @Throws(IOException::class)
    suspend fun loadDineInCart(orderId: String): CartLoaded {
        val response = (target as CartRepository).fetchCart(orderId, OrderType.DINE_IN)
        // A null response throws NullPointerException here.
        return CartLoaded(response!!.cart)
    }

    suspend fun loadDineInCartResult(orderId: String?): CartLoadResult {
        // Any failure, including a null orderId or a null response, is reported and returned as
        // CartLoadFailed instead of thrown.
        return try {
            loadDineInCart(orderId!!)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ErrorReporter.report(e, CartLogging.tag)
            CartLoadFailed(e)
        }
    }
}
