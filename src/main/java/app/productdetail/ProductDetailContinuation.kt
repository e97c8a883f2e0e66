/*
 * Continuation that resumes loadUpsellsForItem on the given view model. Each resume stores the
 * result and calls that function again, passing null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.productdetail

import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProductDetailContinuation(
    val viewModel: ProductDetailViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, so label turns negative on every resume.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation.
        val loadUpsells = ProductDetailViewModel::loadUpsellsForItem as (ProductDetailViewModel, Any?, Continuation<Any?>) -> Any?
        return loadUpsells(viewModel, null, this)
    }
}
