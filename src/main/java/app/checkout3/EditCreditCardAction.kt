/*
 * Navigation action from checkout to the credit card edit screen, carrying one NewBillingAccount.
 * Each read of arguments puts that account into a new Bundle under CREDIT_CARD. Because equals and
 * hashCode rely only on the account, two actions with equal accounts are interchangeable.
 */
package app.checkout3

import android.os.Bundle
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import com.selnonex.dairyqueen.production.R
import java.io.Serializable
import androidx.navigation.NavDirections

class ActionCheckoutFragmentToEditCreditCardFragment(val CREDITCARD: NewBillingAccount): NavDirections {
    override val actionId: Int get() = R.id.action_checkoutFragment_to_editCreditCardFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable wins when NewBillingAccount is both Parcelable and Serializable. The check
        // uses the declared class, so it never varies between instances, and a class with neither
        // interface makes arguments throw.
        if (Parcelable::class.java.isAssignableFrom(NewBillingAccount::class.java)) {
            result.putParcelable("CREDIT_CARD", this.CREDITCARD as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewBillingAccount::class.java)) {
            result.putSerializable("CREDIT_CARD", this.CREDITCARD as Serializable)
        } else {
            throw UnsupportedOperationException(NewBillingAccount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ActionCheckoutFragmentToEditCreditCardFragment
        if (CREDITCARD != other.CREDITCARD) return false
        return true
    }

    override fun hashCode(): Int {
        var result = CREDITCARD.hashCode()
        return result
    }

    override fun toString(): String = "ActionCheckoutFragmentToEditCreditCardFragment(CREDITCARD=$CREDITCARD)"
}
