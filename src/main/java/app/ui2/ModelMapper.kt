package app.ui2

import androidx.compose.ui.unit.Constraints
import app.cart3.DeliveryMode
import app.netstate.HttpError
import app.remote.RemoteError
import app.remote.detail
import app.cart.input.HandoffMethod2
import app.text.toIntPx

object ModelMapper {
    // The width is capped at the incoming maximum only when allowed and bounded; the height keeps the incoming maximum.
    fun Float.dpToConstraints(
        viewType: Int,
        constraints: Constraints,
        isHorizontal: Boolean
    ): Constraints {
        val maxWidth =
            when {
                // These view types, or any horizontal layout, are capped to the incoming bounded
                // width.
                isHorizontal || viewType == 2 || viewType == 4 || viewType == 5 ->
                    if (constraints.hasBoundedWidth) constraints.maxWidth else Int.MAX_VALUE

                else -> Int.MAX_VALUE
            }
        val width =
            if (constraints.minWidth != maxWidth)
            this.toIntPx().coerceIn(
                constraints.minWidth,
                maxWidth
            ) else maxWidth

        // minWidth is reset to 0, so the measured child may be narrower than the chosen width.
        return Constraints(
            minWidth = 0,
            maxWidth = width,
            minHeight = 0,
            maxHeight = constraints.maxHeight
        )
    }

    fun List<RemoteError>?.toItemModels(): ArrayList<HttpError>? =
        this?.let { errors -> errors.mapTo(ArrayList(errors.size)) { HttpError(it.detail) } }

    /** The errors of a response as HttpErrors, for callers outside this object's scope. */
    @JvmStatic
    @JvmName("toItemModelsOf")
    fun toItemModels(errors: List<RemoteError>?): ArrayList<HttpError>? = errors.toItemModels()

    /** The handoff method of a delivery mode, for callers outside this object's scope. */
    @JvmStatic
    @JvmName("toServiceTypeOf")
    fun toServiceType(deliveryMode: DeliveryMode): HandoffMethod2 = deliveryMode.toServiceType()

    fun DeliveryMode.toServiceType(): HandoffMethod2 {
        return when (this) {
            DeliveryMode.PICKUP_INSIDE -> HandoffMethod2.PICKUP
            DeliveryMode.ELVETRO -> HandoffMethod2.ELVETRO
            DeliveryMode.DRIVE_THRU -> HandoffMethod2.DRIVETHRU
            DeliveryMode.DINE_IN -> HandoffMethod2.DINEIN
            DeliveryMode.DISPATCH -> HandoffMethod2.DISPATCH
        }
    }
}
