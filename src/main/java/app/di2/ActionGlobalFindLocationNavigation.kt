/*
 * Describes a NavDirections action to the find-location destination. The action id comes from R,
 * and the search type and pickup flag travel as the "searchType" and "isPickup" entries of a new
 * Bundle on each read. equals and hashCode cover both values, so two instances built from the same
 * arguments compare equal.
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.production.R
import java.io.Serializable

class ActionGlobalFindLocationNavigation(val searchType: FindLocationMapSearchType?, val isPickup: Boolean) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_findLocationNavigation

    override val arguments: Bundle
        get() {
            val arguments = Bundle()
            // The declared class, not the value, picks the Bundle method. A null searchType is
            // stored as null, and a type that is neither Parcelable nor Serializable leaves the
            // key out entirely.
            if (Parcelable::class.java.isAssignableFrom(FindLocationMapSearchType::class.java)) {
                arguments.putParcelable("searchType", this.searchType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FindLocationMapSearchType::class.java)) {
                arguments.putSerializable("searchType", this.searchType as Serializable?)
            }
            arguments.putBoolean("isPickup", this.isPickup)
            return arguments
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionGlobalFindLocationNavigation) {
            return false
        }
        val actionGlobalFindLocationNavigation = other as ActionGlobalFindLocationNavigation
        return if (this.searchType != actionGlobalFindLocationNavigation.searchType) {
            false
        } else this.isPickup == actionGlobalFindLocationNavigation.isPickup
    }

    override fun hashCode(): Int {
        // Example: searchType null and isPickup true give 0 * 31 + 1231 = 1231.
        return (this.searchType?.hashCode() ?: 0) * 31 + if (this.isPickup) 1231 else 1237
    }

    override fun toString(): String {
        return "ActionGlobalFindLocationNavigation(searchType=" + this.searchType + ", isPickup=" + this.isPickup + ")"
    }
}
