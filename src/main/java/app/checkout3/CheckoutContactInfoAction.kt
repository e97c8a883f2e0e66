/*
 * Navigation action from the checkout screen to the contact info screen, carrying one ContactInfo
 * value that the navigation component reads through actionId and arguments. Each read of arguments
 * writes that value into a new Bundle under the key CONTACT_INFO. Equality and hashing depend only
 * on that value.
 */
package app.checkout3

import android.os.Bundle
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import com.selnonex.dairyqueen.production.R
import java.io.Serializable
import androidx.navigation.NavDirections

class ActionCheckoutFragmentToCheckoutContactInfoFragment(val CONTACTINFO: ContactInfo): NavDirections {
    override val actionId: Int get() = R.id.action_checkoutFragment_to_checkoutContactInfoFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The branch is chosen from the declared ContactInfo class, not the instance, so every
        // instance takes the same path. Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(ContactInfo::class.java)) {
            result.putParcelable("CONTACT_INFO", this.CONTACTINFO as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactInfo::class.java)) {
            result.putSerializable("CONTACT_INFO", this.CONTACTINFO as Serializable)
        } else {
            throw UnsupportedOperationException(ContactInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ActionCheckoutFragmentToCheckoutContactInfoFragment
        if (CONTACTINFO != other.CONTACTINFO) return false
        return true
    }

    override fun hashCode(): Int {
        var result = CONTACTINFO.hashCode()
        return result
    }

    override fun toString(): String = "ActionCheckoutFragmentToCheckoutContactInfoFragment(CONTACTINFO=$CONTACTINFO)"
}
