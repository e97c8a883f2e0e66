/*
 * A CartRowState for a coupon-applied modal: a header, a body and one button whose click is a
 * FunctionDispatchReference.
 */
package cart

import androidx.compose.runtime.Immutable
import app.deals.detail.FunctionDispatchReference

@Immutable
data class CouponAppliedModalState(
    val header: String,
    val body: String,
    val buttonText: String,
    val onButtonClick: FunctionDispatchReference,
) : CartRowState()
