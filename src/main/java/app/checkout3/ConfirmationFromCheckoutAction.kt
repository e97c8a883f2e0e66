/*
 * Global navigation action to the confirmation screen, used from checkout, carrying one Order.
 * Each read of arguments builds a fresh Bundle holding that Order under CHECKOUT_ORDER. Two
 * actions are equal, with equal hashes, exactly when their orders are equal.
 */
package app.checkout3

import android.os.Bundle
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.production.R
import java.io.Serializable
import androidx.navigation.NavDirections

class ActionGlobalToConfirmationFragmentFromCheckout(val CHECKOUTORDER: Order): NavDirections {
    override val actionId: Int get() = R.id.action_global_to_confirmationFragment_from_checkout

    override val arguments: Bundle get() {
        val result = Bundle()
        // The choice comes from the Order class itself, so it is the same for all instances. If
        // Order is neither Parcelable nor Serializable, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
            result.putParcelable("CHECKOUT_ORDER", this.CHECKOUTORDER as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
            result.putSerializable("CHECKOUT_ORDER", this.CHECKOUTORDER as Serializable)
        } else {
            throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ActionGlobalToConfirmationFragmentFromCheckout
        if (CHECKOUTORDER != other.CHECKOUTORDER) return false
        return true
    }

    override fun hashCode(): Int {
        var result = CHECKOUTORDER.hashCode()
        return result
    }

    override fun toString(): String = "ActionGlobalToConfirmationFragmentFromCheckout(CHECKOUTORDER=$CHECKOUTORDER)"
}
